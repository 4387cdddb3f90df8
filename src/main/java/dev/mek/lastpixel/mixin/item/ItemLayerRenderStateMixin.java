/*
 * Adds a per-layer wear transform to item layer render states. ItemStackRenderStateMixin sets it,
 * it resets to identity whenever the layer is cleared, and it is applied after the layer's own
 * transform. Because clear resets it, a layer reused for another item does not carry over an old
 * transform.
 */
package dev.mek.lastpixel.mixin.item;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.mek.lastpixel.item.ItemWearTransform;
import dev.mek.lastpixel.item.LayerWearState;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStackRenderState.LayerRenderState.class)
abstract class ItemLayerRenderStateMixin implements LayerWearState {
	@Shadow
	private @Nullable SpecialModelRenderer<Object> specialRenderer;

	@Unique
	private ItemWearTransform lastpixel$transform = ItemWearTransform.IDENTITY;

	@Override
	public void lastpixel$setTransform(ItemWearTransform transform) {
		// Only vanilla special renderers get the wear transform; other special
		// renderers keep the identity.
		if (specialRenderer != null
			&& !specialRenderer.getClass().getName().startsWith("net.minecraft.client.renderer.special.")
		) {
			lastpixel$transform = ItemWearTransform.IDENTITY;
			return;
		}
		lastpixel$transform = transform;
	}

	@Inject(method = "clear", at = @At("TAIL"))
	private void lastpixel$clearWear(CallbackInfo ci) {
		lastpixel$transform = ItemWearTransform.IDENTITY;
	}

	@Inject(method = "applyTransform", at = @At("TAIL"))
	private void lastpixel$applyWear(PoseStack.Pose pose, CallbackInfo ci) {
		// Injecting at TAIL composes the wear scale after the layer's own transform has been
		// applied to the pose.
		lastpixel$transform.apply(pose);
	}
}
