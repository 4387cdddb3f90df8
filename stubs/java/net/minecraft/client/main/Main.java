// Stand-in, not Minecraft's code: plays one short session with the mod and prints what came out.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Main {
	/**
	 * Runs a fixed session and ignores args, where the real main reads the launcher's arguments
	 * and runs the game until it closes.
	 */
	public static void main(String[] args) throws Exception {
		Minecraft client = new Minecraft();
		client.joinWorld();
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		sword.setDamageValue(780);
		client.player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		for (int tick = 0; tick < 4; tick++)
			client.tick();
		ItemStackRenderState held = new ItemStackRenderState();
		client.getItemModelResolver().updateForTopItem(held, sword, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, null, client.player, 0);
		float[] depth = {0};
		held.visitExtents(corner -> depth[0] = Math.max(depth[0], corner.z()));
		System.out.printf("Half-worn sword in the main hand: drawn at %.3f of its size%n", 2 * depth[0] - 1);

		ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
		chestplate.setDamageValue(264);
		AvatarRenderState avatar = new AvatarRenderState();
		avatar.entityType = EntityTypes.PLAYER;
		avatar.id = client.player.getId();
		client.player.setItemSlot(EquipmentSlot.CHEST, chestplate);
		SubmitNodeStorage storage = new SubmitNodeStorage();
		ModelPart body = new ModelPart(List.of(new ModelPart.Cube(-4, 0, -2, 4, 12, 2)), Map.of());
		new EquipmentLayerRenderer().renderLayers(EquipmentClientInfo.LayerType.HUMANOID, null, new HumanoidModel<>(body), avatar, chestplate, new PoseStack(), storage, 0, 0);
		System.out.printf("Half-worn chestplate: %d of 24 vertices drawn, its back %.2f of 8 pixels wide%n", storage.vertices.size(), -32 * storage.vertices.getFirst()[0]);

		client.player.connection.sendCommand("lastpixel reload");
		System.out.println("/lastpixel reload: " + client.gui.chat.getLast().getString());
		InputConstants.Key key = InputConstants.Type.KEYBOARD.getOrCreate(70);
		client.options.keyMappings[0].setKey(key);
		KeyMapping.resetMapping();
		KeyMapping.click(key);
		client.tick();
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		client.gui.screen().extractRenderState(graphics, 0, 0, 1);
		System.out.println("Settings key pressed, the screen shows: " + String.join(" | ", graphics.text));
		client.disconnect();
		System.out.println("Left the world: player " + client.player);
	}
}
