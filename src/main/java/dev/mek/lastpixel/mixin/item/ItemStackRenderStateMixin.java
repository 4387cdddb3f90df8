/*
 * Computes one wear transform per item render state and hands it to each active layer. In first
 * person it reads the window aspect ratio and the interpolated height of the hand holding the
 * item. It then calls ItemWearTransform.forStack with the configured minimum scale. A non-identity
 * transform is also appended as a model identity element.
 */
package dev.mek.lastpixel.mixin.item;

import dev.mek.lastpixel.LastPixelClient;
import dev.mek.lastpixel.item.ItemWearState;
import dev.mek.lastpixel.item.ItemWearTransform;
import dev.mek.lastpixel.item.LayerWearState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemStackRenderState.class)
abstract class ItemStackRenderStateMixin implements ItemWearState {
	@Shadow
	private int activeLayerCount;

	@Shadow
	private ItemStackRenderState.LayerRenderState[] layers;

	@Shadow
	public abstract void appendModelIdentityElement(Object object);

	@Override
	public void lastpixel$setWear(ItemStack stack, ItemDisplayContext context, float scale) {
		float aspectRatio = 16 / 9f, raisedHandHeight = 1;
		if (context.firstPerson()) {
			var client = Minecraft.getInstance();
			var window = client.getWindow();
			// A zero-height window keeps the 16:9 default instead of dividing by zero.
			if (window.getHeight() > 0)
				aspectRatio = window.getWidth() / (float) window.getHeight();
			if (client.player != null) {
				var hands = (FirstPersonHandHeightAccessor) client.player.firstPersonHandsAndItems();
				// The context is the main hand when its side matches the player's main arm; for
				// example, a left-hand context with a left main arm is the main hand.
				boolean mainHand = context.leftHand() == (client.player.getMainArm() == HumanoidArm.LEFT);
				float partialTick = client.gameRenderer.mainCamera().getCameraEntityPartialTicks(
					client.getDeltaTracker()
				);
				float current = mainHand
					? Mth.lerp(partialTick, hands.lastpixel$oldMainHandHeight(), hands.lastpixel$mainHandHeight())
					: Mth.lerp(partialTick, hands.lastpixel$oldOffHandHeight(), hands.lastpixel$offHandHeight());
				// The hand's lowering only counts as far as the item's swap animation applies.
				float ease = client.getItemModelResolver().swapAnimationScale(stack);
				// Example: ease 0.5 and an interpolated height of 0.4 give 1 − 0.5 · 0.6 = 0.7.
				raisedHandHeight = 1 - ease * (1 - current);
			}
		}
		var transform = ItemWearTransform.forStack(stack, context, scale,
			LastPixelClient.config().minimumScale, aspectRatio, raisedHandHeight);
		// Only the first activeLayerCount layers are in use. Each receives the same transform,
		// subject to its own special-renderer check.
		for (int i = 0; i < activeLayerCount; i++)
			((LayerWearState) layers[i]).lastpixel$setTransform(transform);
		// Only non-identity transforms are appended, so items without wear add no identity
		// element.
		if (transform != ItemWearTransform.IDENTITY)
			appendModelIdentityElement(transform);
	}
}
