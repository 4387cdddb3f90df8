/*
 * Exposes the current and previous-tick main-hand and off-hand heights of the first-person hands
 * state, so ItemStackRenderStateMixin can interpolate them by partial tick.
 */
package dev.mek.lastpixel.mixin.item;

import net.minecraft.client.player.FirstPersonHandsAndItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(FirstPersonHandsAndItems.class)
public interface FirstPersonHandHeightAccessor {
	@Accessor("mainHandHeight")
	float lastpixel$mainHandHeight();

	@Accessor("oMainHandHeight")
	float lastpixel$oldMainHandHeight();

	@Accessor("offHandHeight")
	float lastpixel$offHandHeight();

	@Accessor("oOffHandHeight")
	float lastpixel$oldOffHandHeight();
}
