// Stand-in, not Minecraft's code: the items the mod names, and a sword and armour to wear out.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.Equippable;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().durability(1561).tag(ItemTags.SWORDS));
	public static final Item DIAMOND_HELMET = register("diamond_helmet", armor(363, EquipmentSlot.HEAD));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", armor(528, EquipmentSlot.CHEST));
	public static final Item WOLF_ARMOR = register("wolf_armor", armor(64, EquipmentSlot.BODY));
	public static final Item ELYTRA = register("elytra", armor(432, EquipmentSlot.CHEST));
	public static final Item SHIELD = item("shield", 336);
	public static final Item BOW = item("bow", 384);
	public static final Item CROSSBOW = item("crossbow", 465);
	public static final Item TRIDENT = item("trident", 250);
	public static final Item MACE = item("mace", 500);
	public static final Item FISHING_ROD = item("fishing_rod", 64);
	public static final Item CARROT_ON_A_STICK = item("carrot_on_a_stick", 25);
	public static final Item WARPED_FUNGUS_ON_A_STICK = item("warped_fungus_on_a_stick", 100);
	private static Item item(String name, int durability) { return register(name, new Item.Properties().durability(durability)); }
	/**
	 * Armour here carries only durability and a slot, while Minecraft's armour items also carry
	 * attribute, enchantable and repair components.
	 */
	private static Item.Properties armor(int durability, EquipmentSlot slot) {
		return new Item.Properties().durability(durability).component(DataComponents.EQUIPPABLE, new Equippable(slot));
	}
	private static Item register(String name, Item.Properties properties) { return BuiltInRegistries.register(name, new Item(properties)); }
}
