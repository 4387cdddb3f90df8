// Stand-in, not Minecraft's code: its parts are the ones it is given, and the stand-in renderer has
// no render types.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class HumanoidModel<S> extends Model<S> {
	public HumanoidModel(ModelPart root) { super(root, texture -> null); }
}
