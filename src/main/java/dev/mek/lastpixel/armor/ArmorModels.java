/*
 * Decides, each time an equipment layer is drawn, whether to replace its model with a
 * WornEquipmentModel that carries a wear scale and drawing flags. wrap leaves the model untouched
 * if it is already wrapped, is not a vanilla class, or belongs to an entity the config excludes.
 * It also leaves it untouched if the resulting scale is not a real shrink. The scale comes from
 * VisualPolicy, but for the local player's own render state it is taken from the stack actually in
 * the matching slot.
 */
package dev.mek.lastpixel.armor;

import dev.mek.lastpixel.LastPixelClient;
import dev.mek.lastpixel.LastPixelConfig;
import dev.mek.lastpixel.VisualPolicy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.equipment.Equippable;

public final class ArmorModels {
	private ArmorModels() {
	}

	public static <S> Model<? super S> wrap(
			Model<? super S> model,
			S state,
			ItemStack stack,
			EquipmentClientInfo.LayerType layerType
	) {
		if (model instanceof WornEquipmentModel<?>
				|| !supportedModel(model)
				|| !allowOwner(state))
			return model;
		// When the lastpixel.prototype system property is true, only chest items on the humanoid
		// or humanoid-baby layer are wrapped.
		if (Boolean.getBoolean("lastpixel.prototype") && !isChestPrototype(stack, layerType))
			return model;
		float scale = scaleForSnapshot(stack, state, layerType);
		// Rejects NaN, infinite, non-positive and effectively full scales, so undamaged gear keeps
		// its plain model.
		if (!Float.isFinite(scale) || scale >= 0.99999F || scale <= 0.0F)
			return model;
		// Leggings count as humanoid for narrow-face shrinking, but only head-slot items on these
		// layers get the helmet crop centre.
		boolean humanoid = layerType == EquipmentClientInfo.LayerType.HUMANOID
				|| layerType == EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS
				|| layerType == EquipmentClientInfo.LayerType.HUMANOID_BABY;
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		boolean headPiece = humanoid && equippable != null && equippable.slot() == EquipmentSlot.HEAD;
		return new WornEquipmentModel<>(
				model,
				scale,
				layerType == EquipmentClientInfo.LayerType.WINGS,
				humanoid,
				headPiece
		);
	}

	private static boolean supportedModel(Model<?> model) {
		// Only vanilla model classes are wrapped.
		return model.getClass().getName().startsWith("net.minecraft.client.model.");
	}

	private static float scaleForSnapshot(
			ItemStack snapshot,
			Object state,
			EquipmentClientInfo.LayerType layerType
	) {
		float scale = VisualPolicy.armorScale(snapshot, layerType);
		LastPixelConfig config = LastPixelClient.config();
		// With the mod disabled, or with the toggle for this item's kind (elytra or other armour)
		// off, the policy's per-layer value is returned unchanged.
		if (!config.enabled || (snapshot.is(Items.ELYTRA) ? !config.elytra : !config.armor))
			return scale;

		LocalPlayer local = Minecraft.getInstance().player;
		// Applies only when the render state is the local player's own avatar, matched by entity
		// id.
		if (local != null
				&& state instanceof AvatarRenderState avatar
				&& avatar.entityType == EntityTypes.PLAYER
				&& avatar.id == local.getId()) {
			Equippable equippable = snapshot.get(DataComponents.EQUIPPABLE);
			if (equippable != null) {
				ItemStack actual = local.getItemBySlot(equippable.slot());
				// The live slot stack replaces the snapshot only if it is the same item with
				// identical components; otherwise the snapshot's scale stands.
				if (ItemStack.isSameItemSameComponents(actual, snapshot))
					return VisualPolicy.stackScale(actual);
			}
		}
		return scale;
	}

	/**
	 * Non-living states are never wrapped, and player states must be AvatarRenderState to be
	 * checked against the local player.
	 */
	private static boolean allowOwner(Object state) {
		if (!(state instanceof LivingEntityRenderState living))
			return false;
		if (living.entityType == EntityTypes.PLAYER) {
			if (!(living instanceof AvatarRenderState avatar))
				return false;
			LocalPlayer local = Minecraft.getInstance().player;
			// The local player is always allowed; other players depend on the otherPlayers setting
			// and all non-player entities on otherEntities.
			return (local != null && avatar.id == local.getId()) || LastPixelClient.config().otherPlayers;
		}
		return LastPixelClient.config().otherEntities;
	}

	private static boolean isChestPrototype(ItemStack stack, EquipmentClientInfo.LayerType layerType) {
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		return equippable != null
				&& equippable.slot() == EquipmentSlot.CHEST
				&& (layerType == EquipmentClientInfo.LayerType.HUMANOID
				|| layerType == EquipmentClientInfo.LayerType.HUMANOID_BABY);
	}
}
