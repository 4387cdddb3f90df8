// Stand-in, not Minecraft's code: one layer, a unit cube with no transform of its own.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.world.item.ItemDisplayContext;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

public class ItemStackRenderState {
	ItemDisplayContext displayContext = ItemDisplayContext.NONE;
	private int activeLayerCount;
	private LayerRenderState[] layers = new LayerRenderState[] {new LayerRenderState()};
	public void appendModelIdentityElement(Object element) {}

	public void clear() {
		displayContext = ItemDisplayContext.NONE;
		for (int i = 0; i < activeLayerCount; i++)
			layers[i].clear();
		activeLayerCount = 0;
	}

	/**
	 * The stub holds a single layer, so a second call before clear() throws
	 * ArrayIndexOutOfBoundsException, while Minecraft's grows its layer array.
	 */
	public LayerRenderState newLayer() { return layers[activeLayerCount++]; }

	// Hands over the corners of each active layer's cube as the layer's transform places them.
	public void visitExtents(Consumer<Vector3fc> output) {
		for (int i = 0; i < activeLayerCount; i++) {
			PoseStack.Pose pose = new PoseStack().last();
			layers[i].applyTransform(pose);
			for (int corner = 0; corner < 8; corner++)
				output.accept(pose.pose().transformPosition(corner & 1, corner >> 1 & 1, corner >> 2 & 1, new Vector3f()));
		}
	}

	public class LayerRenderState {
		private final Matrix4f localTransform = new Matrix4f();
		private @Nullable SpecialModelRenderer<Object> specialRenderer;

		public void clear() {
			localTransform.identity();
			specialRenderer = null;
		}

		/**
		 * The argument is dropped here, while Minecraft's keeps it for rendering.
		 */
		@SuppressWarnings("unchecked")
		public void setupSpecialModel(SpecialModelRenderer<?> renderer, @Nullable Object argument) { specialRenderer = (SpecialModelRenderer<Object>) renderer; }

		private void applyTransform(PoseStack.Pose localPose) { localPose.mulPose(localTransform); }
	}
}
