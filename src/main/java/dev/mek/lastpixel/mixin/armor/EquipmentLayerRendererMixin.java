package dev.mek.lastpixel.mixin.armor;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.mek.lastpixel.armor.ArmorModels;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.EquipmentAsset;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Wrapping the whole method, rather than the model's use inside it, leaves other mixins'
 * injections into renderLayers in place; they still run when original.call is reached. Calling
 * original exactly once keeps each layer drawn exactly once.
 */
@Mixin(EquipmentLayerRenderer.class)
abstract class EquipmentLayerRendererMixin {
	// Humanoid armour, elytra wings and wolf body armour are all drawn through the 11-argument
	// renderLayers (the 9-argument one forwards to it), so wrapping its model here reaches each
	// equipment layer once.
	@WrapMethod(method = "renderLayers(Lnet/minecraft/client/resources/model/EquipmentClientInfo$LayerType;Lnet/minecraft/resources/ResourceKey;Lnet/minecraft/client/model/Model;Ljava/lang/Object;Lnet/minecraft/world/item/ItemStack;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;ILnet/minecraft/resources/Identifier;II)V")
	private <S> void lastpixel$cropLayers(EquipmentClientInfo.LayerType layerType, ResourceKey<EquipmentAsset> assetId,
		Model<? super S> model, S state, ItemStack stack, PoseStack pose, SubmitNodeCollector collector, int light,
		@Nullable Identifier textureOverride, int outlineColor, int order, Operation<Void> original
	) {
		// Only the model argument is replaced; everything else reaches the original unchanged.
		original.call(
			layerType, assetId, ArmorModels.wrap(model, state, stack, layerType), state, stack,
			pose, collector, light, textureOverride, outlineColor, order
		);
	}
}
