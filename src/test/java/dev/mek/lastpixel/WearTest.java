/*
 * Checks how much smaller worn items and armour are drawn, through the game's own entry points.
 * Item sizes come from ItemModelResolver.updateForTopItem and are read as the depth of the
 * resolved layer's extents. Armour comes from EquipmentLayerRenderer.renderLayers, read as the
 * vertices left in a SubmitNodeStorage and compared with PLAIN. All tests run on ClientTest's
 * client and live settings, so each turns back every toggle it flips.
 */
package dev.mek.lastpixel;

import static dev.mek.lastpixel.ClientTest.CLIENT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.mek.lastpixel.item.ItemWearState;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.WolfArmorLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.resources.model.EquipmentClientInfo.LayerType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class WearTest {
	private static final ItemDisplayContext HAND = ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;
	private static final ItemDisplayContext THIRD = ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
	private static final ItemDisplayContext GROUND = ItemDisplayContext.GROUND;
	/**
	 * Expected scale at half durability, for items and armour alike, compared to within 1e-3.
	 */
	private static final float HALF_WORN = .6808f;
	// A body of 8 by 12 by 4 pixels; its faces are drawn -x, +x, -y, +y, -z, +z, four vertices each.
	private static final ModelPart BODY = new ModelPart(List.of(new ModelPart.Cube(-4, 0, -2, 4, 12, 2)), Map.of());
	private static final HumanoidModel<AvatarRenderState> HUMANOID = new HumanoidModel<>(BODY);
	/**
	 * The reference drawn with no item: 24 vertices, each x, y, z, u, v with positions in blocks,
	 * so 16 to 19 are the back face.
	 */
	private static final List<float[]> PLAIN = draw(HUMANOID, null, ItemStack.EMPTY, LayerType.HUMANOID);

	@Test
	void halfWornSwordInTheMainHandDrawsSmaller() {
		// hold() ticks until the eased size settles; the unworn sword stays full size.
		assertEquals(HALF_WORN, size(hold(worn(Items.DIAMOND_SWORD, .5)), HAND, CLIENT.player), 1e-3f);
		assertEquals(1f, size(new ItemStack(Items.DIAMOND_SWORD), HAND, CLIENT.player));
	}

	@Test
	void switchesOwnersAndHandsDecideTheItemSize() {
		LastPixelConfig config = LastPixelClient.config();
		ItemStack sword = worn(Items.DIAMOND_SWORD, .5);
		assertEquals(1f, size(sword, ItemDisplayContext.GUI, null));
		config.guiItems = true;
		assertEquals(HALF_WORN, size(sword, ItemDisplayContext.GUI, null), 1e-3f);
		config.guiItems = false;
		config.excludedItems.add("minecraft:diamond_sword");
		assertEquals(1f, size(sword, THIRD, CLIENT.player));
		config.excludedItems.clear();
		assertEquals(1f, size(sword, GROUND, new FishingHook()));
		ItemStack rod = worn(Items.FISHING_ROD, .5);
		// While the player's hook is out the rod stays full size; once it is discarded the rod
		// shrinks.
		CLIENT.player.fishing = new FishingHook();
		assertEquals(1f, size(rod, THIRD, CLIENT.player));
		CLIENT.player.fishing.discard();
		assertEquals(HALF_WORN, size(rod, THIRD, CLIENT.player), 1e-3f);
		RemotePlayer other = new RemotePlayer();
		assertEquals(HALF_WORN, size(sword, THIRD, other), 1e-3f);
		config.otherPlayers = false;
		assertEquals(1f, size(sword, THIRD, other));
		config.otherPlayers = true;

		// At full wear the shield only comes down to .8 and the trident to .5, not to the .25
		// default minimum.
		assertEquals(.8f, size(hold(worn(Items.SHIELD, 1)), HAND, CLIENT.player), 1e-3f);
		assertEquals(.5f, size(hold(worn(Items.TRIDENT, 1)), HAND, CLIENT.player), 1e-3f);
		// One tick after the switch the half-worn sword is still exactly full size, so easing
		// starts from full rather than from the trident's .5.
		CLIENT.player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		CLIENT.tick();
		assertEquals(1f, size(sword, HAND, CLIENT.player));

		// A special-model layer stays full size even with wear .5 set directly.
		ItemStackRenderState special = new ItemStackRenderState();
		special.newLayer().setupSpecialModel(new SpecialModelRenderer<>() {}, null);
		((ItemWearState) special).lastpixel$setWear(sword, GROUND, .5f);
		assertEquals(1f, size(special));
	}

	@Test
	void wearEasesAndLeavingTheWorldDropsTheEasing() {
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		// Seeds the eased size at full, so right after the damage it is still about 1;
		// disconnecting drops the easing, and rejoining keeps a world for later tests.
		size(sword, GROUND, null);
		sword.setDamageValue(780);
		assertEquals(1f, size(sword, GROUND, null), .01f);
		CLIENT.disconnect();
		assertEquals(HALF_WORN, size(sword, GROUND, null), 1e-3f);
		CLIENT.joinWorld();
	}

	@Test
	void halfWornChestplateIsCroppedTowardEachFaceCentre() {
		ItemStack chestplate = worn(Items.DIAMOND_CHESTPLATE, .5);
		CLIENT.player.setItemSlot(EquipmentSlot.CHEST, chestplate);
		List<float[]> drawn = draw(HUMANOID, player(CLIENT.player.getId()), chestplate, LayerType.HUMANOID);
		// Only the back and front faces stay, their positions and texture shrunk about their centres.
		assertEquals(8, drawn.size());
		// For a top corner, y 12/16 becomes 6/16 + (12/16 - 6/16) × .6808 ≈ .630, about 10.08
		// pixels; u and v shrink toward 0 and 6/64 the same way.
		float[] backCentre = {0, 6 / 16f, -2 / 16f, 0, 6 / 64f};
		for (int corner = 0; corner < 4; corner++)
			for (int i = 0; i < 5; i++)
				assertEquals(backCentre[i] + (PLAIN.get(16 + corner)[i] - backCentre[i]) * HALF_WORN, drawn.get(corner)[i], 1e-3f);
		assertArrayEquals(PLAIN.toArray(), draw(HUMANOID, player(CLIENT.player.getId()), new ItemStack(Items.DIAMOND_CHESTPLATE), LayerType.HUMANOID).toArray());
	}

	@Test
	void edgesHelmetsAndWings() {
		List<float[]> lightlyWorn = draw(HUMANOID, player(-1), worn(Items.DIAMOND_CHESTPLATE, .2), LayerType.HUMANOID_LEGGINGS);
		// broad is the back face's height as a share of 12 pixels; the -x face's share is expected
		// to be (broad - .7) / .3, so at wear .2 the side faces are still drawn.
		float broad = (lightlyWorn.get(18)[1] - lightlyWorn.get(16)[1]) * 16 / 12;
		assertEquals((broad - .7f) / .3f, (lightlyWorn.get(2)[1] - lightlyWorn.get(0)[1]) * 16 / 12, 1e-3f);

		ModelPart head = new ModelPart(List.of(new ModelPart.Cube(-4, -8, -4, 4, 0, 4)), Map.of());
		ItemStack helmet = worn(Items.DIAMOND_HELMET, .5);
		List<float[]> drawn = draw(new HumanoidModel<>(head), player(-1), helmet, LayerType.HUMANOID);
		// The back face's top and bottom move toward a point 15% down from its top.
		float scale = VisualPolicy.rawStackScale(helmet);
		// With the scale near .6808 the top lands near -7.62 pixels and the bottom near -2.17.
		assertEquals(-6.8f - 1.2f * scale, drawn.get(0)[1] * 16, 1e-3f);
		assertEquals(-6.8f + 6.8f * scale, drawn.get(2)[1] * 16, 1e-3f);

		List<float[]> wings = draw(new ElytraModel(BODY), player(-1), worn(Items.ELYTRA, .5), LayerType.WINGS);
		for (int i = 0; i < 24; i++) {
			float[] plain = PLAIN.get(i);
			// x and y shrink toward the origin, so a corner at (4/16, 12/16) moves to about (.170,
			// .511), while z, u and v stay.
			assertArrayEquals(new float[] {plain[0] * HALF_WORN, plain[1] * HALF_WORN, plain[2], plain[3], plain[4]}, wings.get(i), 1e-3f);
		}
	}

	@Test
	void wolfArmourOwnersAndForeignModels() {
		WolfRenderState wolf = new WolfRenderState();
		wolf.entityType = EntityTypes.WOLF;
		wolf.bodyArmorItem = worn(Items.WOLF_ARMOR, .5);
		SubmitNodeStorage storage = new SubmitNodeStorage();
		new WolfArmorLayer(new WolfModel(BODY), new EquipmentLayerRenderer()).submit(new PoseStack(), storage, 0, wolf, 0, 0);
		// The armour and then its cracks, all six faces of each cropped.
		assertEquals(48, storage.vertices.size());
		assertArrayEquals(storage.vertices.subList(0, 24).toArray(), storage.vertices.subList(24, 48).toArray());
		// A y of 0 is pulled toward 6 pixels: 6 - 6 × .6808 ≈ 1.92 pixels, about .120 blocks.
		assertEquals((6 - 6 * HALF_WORN) / 16, storage.vertices.get(0)[1], 1e-3f);

		LastPixelConfig config = LastPixelClient.config();
		ItemStack chestplate = worn(Items.DIAMOND_CHESTPLATE, .5);
		// player(-1) counts as another player: cropped to 8 vertices while otherPlayers is on,
		// left whole at 24 when off.
		assertEquals(8, draw(HUMANOID, player(-1), chestplate, LayerType.HUMANOID).size());
		config.otherPlayers = false;
		assertEquals(24, draw(HUMANOID, player(-1), chestplate, LayerType.HUMANOID).size());
		config.otherPlayers = true;
		config.otherEntities = false;
		assertArrayEquals(PLAIN.toArray(), draw(new WolfModel(BODY), wolf, wolf.bodyArmorItem, LayerType.WOLF_BODY).toArray());
		config.otherEntities = true;
		// A model of none of the handled kinds is drawn whole, even for a worn chestplate on a
		// player.
		assertEquals(24, draw(new Model<AvatarRenderState>(BODY, texture -> null) {}, player(-1), chestplate, LayerType.HUMANOID).size());
	}

	private static ItemStack worn(Item item, double wear) {
		ItemStack stack = new ItemStack(item);
		// The damage is truncated, so wear 1 gives the stack its maximum damage.
		stack.setDamageValue((int) (stack.getMaxDamage() * wear));
		return stack;
	}

	private static ItemStack hold(ItemStack stack) {
		CLIENT.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
		// Eight ticks let the eased size reach its target to within the tests' 1e-3.
		for (int tick = 0; tick < 8; tick++)
			CLIENT.tick();
		return stack;
	}

	private static float size(ItemStack stack, ItemDisplayContext context, ItemOwner owner) {
		ItemStackRenderState state = new ItemStackRenderState();
		CLIENT.getItemModelResolver().updateForTopItem(state, stack, context, null, owner, 0);
		return size(state);
	}

	// The depth of the layer's unit cube, which every wear transform scales.
	private static float size(ItemStackRenderState state) {
		// The minimum starts at 1 and the maximum at 0, so a box from .16 to .84 gives .68, and no
		// extents gives -1.
		float[] z = {1, 0};
		state.visitExtents(corner -> {
			z[0] = Math.min(z[0], corner.z());
			z[1] = Math.max(z[1], corner.z());
		});
		return z[1] - z[0];
	}

	private static AvatarRenderState player(int id) {
		AvatarRenderState state = new AvatarRenderState();
		state.entityType = EntityTypes.PLAYER;
		state.id = id;
		return state;
	}

	private static <S> List<float[]> draw(Model<? super S> model, S state, ItemStack stack, LayerType layer) {
		SubmitNodeStorage storage = new SubmitNodeStorage();
		new EquipmentLayerRenderer().renderLayers(layer, null, model, state, stack, new PoseStack(), storage, 0, 0);
		return storage.vertices;
	}
}
