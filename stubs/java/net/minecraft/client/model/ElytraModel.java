// Stand-in, not Minecraft's code: its parts are the ones it is given, and the stand-in renderer has
// no render types.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public class ElytraModel extends Model<LivingEntityRenderState> {
	public ElytraModel(ModelPart root) { super(root, texture -> null); }
}
