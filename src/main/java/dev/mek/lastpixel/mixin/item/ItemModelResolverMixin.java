package dev.mek.lastpixel.mixin.item;

import dev.mek.lastpixel.VisualPolicy;
import dev.mek.lastpixel.item.ItemWearState;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The cast only holds because ItemStackRenderState is made to implement ItemWearState, which
 * ClientTest checks. The owner may be null, as for GUI items, and VisualPolicy.itemScale receives
 * it unchanged.
 */
@Mixin(ItemModelResolver.class)
abstract class ItemModelResolverMixin {
	// Every item drawn in first or third person, on the ground or in the GUI is resolved here, so
	// the wear reaches its layers once they are appended.
	@Inject(method = "updateForTopItem", at = @At("TAIL"))
	private void lastpixel$applyWear(ItemStackRenderState output, ItemStack item, ItemDisplayContext context,
		@Nullable Level level, @Nullable ItemOwner owner, int seed, CallbackInfo ci
	) {
		((ItemWearState) output).lastpixel$setWear(item, context, VisualPolicy.itemScale(item, context, owner));
	}
}
