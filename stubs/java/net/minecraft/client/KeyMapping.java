// Stand-in, not Minecraft's code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class KeyMapping {
	static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private static final Map<InputConstants.Key, KeyMapping> MAP = new HashMap<>();
	private final String name;
	private InputConstants.Key key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int value, Category category) {
		this.name = name;
		key = type.getOrCreate(value);
		ALL.put(name, this);
		MAP.put(key, this);
	}

	// A press of a key counts a click on the mapping bound to it.
	public static void click(InputConstants.Key key) {
		KeyMapping mapping = MAP.get(key);
		if (mapping != null)
			mapping.clickCount++;
	}

	public static void resetMapping() {
		MAP.clear();
		for (KeyMapping mapping : ALL.values())
			MAP.put(mapping.key, mapping);
	}

	public String getName() { return name; }

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public void setKey(InputConstants.Key key) { this.key = key; }
	public String saveString() { return key.getName(); }

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
