// Stand-in, not Minecraft's code: draws the body armour, then its cracks, with the adult model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.item.ItemStack;

public class WolfArmorLayer {
	private final WolfModel adultModel;
	private final EquipmentLayerRenderer equipmentRenderer;

	public WolfArmorLayer(WolfModel adultModel, EquipmentLayerRenderer equipmentRenderer) {
		this.adultModel = adultModel;
		this.equipmentRenderer = equipmentRenderer;
	}

	public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, WolfRenderState state, float yRot, float xRot) {
		equipmentRenderer.renderLayers(EquipmentClientInfo.LayerType.WOLF_BODY, null, adultModel, state, state.bodyArmorItem, poseStack, submitNodeCollector, lightCoords, 0);
		maybeRenderCracks(poseStack, submitNodeCollector, lightCoords, state.bodyArmorItem, adultModel, state);
	}

	private void maybeRenderCracks(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, ItemStack armorItem, Model<WolfRenderState> model, WolfRenderState state) {
		// Submits the cracks whatever the armour's damage; the real layer draws them only when the
		// armour is cracked, picking the texture by how badly.
		submitNodeCollector.order(1).submitModel(model, state, poseStack, null, lightCoords, 0, 0);
	}
}
