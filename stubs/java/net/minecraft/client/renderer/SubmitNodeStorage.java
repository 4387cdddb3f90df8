// Stand-in, not Minecraft's code: draws each submitted model at once, in any order, and keeps the
// vertices written as {x, y, z, u, v}.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeStorage implements SubmitNodeCollector {
	public final List<float[]> vertices = new ArrayList<>();
	@Override public OrderedSubmitNodeCollector order(int order) { return this; }

	@Override public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor) {
		model.setupAnim(state);
		model.renderToBuffer(poseStack, (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[] {x, y, z, u, v}), lightCoords, overlayCoords, -1);
	}
}
