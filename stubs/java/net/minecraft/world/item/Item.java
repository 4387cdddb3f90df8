// Stand-in, not Minecraft's code: its durability, default components and tags.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public class Item {
	final Properties properties;
	public Item(Properties properties) { this.properties = properties; }

	public static class Properties {
		int maxDamage;
		final Map<DataComponentType<?>, Object> components = new HashMap<>();
		final Set<TagKey<Item>> tags = new HashSet<>();

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		// Stands in for the item tags that the game reads from data packs.
		public Properties tag(TagKey<Item> tag) {
			tags.add(tag);
			return this;
		}
	}
}
