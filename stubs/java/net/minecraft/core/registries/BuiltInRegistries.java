// Stand-in, not Minecraft's code: only the item registry.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	private static final Map<Item, Identifier> ITEM_IDS = new HashMap<>();
	/**
	 * An unregistered item gives null here, unlike Minecraft's defaulted registry, which gives its
	 * default key.
	 */
	public static final DefaultedRegistry<Item> ITEM = ITEM_IDS::get;

	// Stands in for Registry.register: gives an item its id in the minecraft namespace.
	public static Item register(String path, Item item) {
		ITEM_IDS.put(item, Identifier.withDefaultNamespace(path));
		return item;
	}
}
