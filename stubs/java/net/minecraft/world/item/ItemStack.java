// Stand-in, not Minecraft's code: an item and its damage.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

import org.jspecify.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;
	private int damage;
	public ItemStack(Item item) { this.item = item; }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.damage == b.damage; }
	/**
	 * Stacks here have no count, so only air makes a stack empty.
	 */
	public boolean isEmpty() { return item == Items.AIR; }
	public Item getItem() { return item; }
	public boolean isDamageableItem() { return item.properties.maxDamage > 0; }
	public int getMaxDamage() { return item.properties.maxDamage; }
	public int getDamageValue() { return damage; }
	/**
	 * Unlike Minecraft's, which clamps the value to between 0 and getMaxDamage(), this stub stores
	 * it unclamped.
	 */
	public void setDamageValue(int damage) { this.damage = damage; }
	public boolean is(Item item) { return this.item == item; }
	public boolean is(TagKey<Item> tag) { return item.properties.tags.contains(tag); }

	@SuppressWarnings("unchecked")
	public <T> @Nullable T get(DataComponentType<? extends T> type) { return (T) item.properties.components.get(type); }
	public boolean has(DataComponentType<?> type) { return item.properties.components.containsKey(type); }
}
