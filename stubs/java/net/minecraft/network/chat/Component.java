// Stand-in, not Minecraft's code: text read through the language files.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public interface Component {
	static MutableComponent translatable(String key) { return translatable(key, new Object[0]); }

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(() -> String.format(Language.getInstance().getOrDefault(key),
				Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray()));
	}

	static MutableComponent literal(String text) { return new MutableComponent(() -> text); }
	String getString();
}
