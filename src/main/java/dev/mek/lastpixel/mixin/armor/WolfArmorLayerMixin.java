/*
 * Replaces the model passed to the wolf armor crack rendering with the result of ArmorModels.wrap
 * for the wolf body layer type. Every other argument passes through unchanged.
 */
package dev.mek.lastpixel.mixin.armor;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.mek.lastpixel.armor.ArmorModels;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.WolfArmorLayer;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(WolfArmorLayer.class)
abstract class WolfArmorLayerMixin {
	// Wrap the model used for the cracks as worn wolf body equipment so the
	// common model mixins crop it too.
	@WrapMethod(method = "maybeRenderCracks")
	private void lastpixel$cropCracks(PoseStack pose, SubmitNodeCollector collector, int light,
		ItemStack stack, Model<WolfRenderState> model, WolfRenderState state, Operation<Void> original
	) {
		// The same state and stack go both to wrap and to the original call, so the wrapper is
		// built from exactly the wolf state being rendered.
		original.call(
			pose, collector, light, stack,
			ArmorModels.wrap(model, state, stack, EquipmentClientInfo.LayerType.WOLF_BODY),
			state
		);
	}
}
