// Stand-in, not Minecraft's code.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
	/**
	 * The unknown key has value 0 in this stub; Minecraft's UNKNOWN has -1.
	 */
	public static final Key UNKNOWN = Type.KEYBOARD.getOrCreate(0);

	// Reads a key's name as saved in the options, such as "key.keyboard.70".
	public static Key getKey(String name) {
		int dot = name.lastIndexOf('.');
		Type type = name.startsWith(Type.MOUSE.prefix) ? Type.MOUSE : Type.KEYBOARD;
		return type.getOrCreate(Integer.parseInt(name.substring(dot + 1)));
	}

	public enum Type {
		KEYBOARD("key.keyboard"),
		MOUSE("key.mouse");

		private final String prefix;
		private final Map<Integer, Key> keys = new HashMap<>();

		Type(String prefix) { this.prefix = prefix; }

		public Key getOrCreate(int value) { return keys.computeIfAbsent(value, v -> new Key(this, v)); }
	}

	public static final class Key {
		private final Type type;
		private final int value;

		private Key(Type type, int value) {
			this.type = type;
			this.value = value;
		}

		public Type getType() { return type; }

		public int getValue() { return value; }

		public String getName() { return type.prefix + "." + value; }
	}
}
