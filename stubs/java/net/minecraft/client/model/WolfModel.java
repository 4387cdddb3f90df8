// Stand-in, not Minecraft's code: its parts are the ones it is given, and the stand-in renderer has
// no render types.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.WolfRenderState;

public class WolfModel extends Model<WolfRenderState> {
	public WolfModel(ModelPart root) { super(root, texture -> null); }
}
