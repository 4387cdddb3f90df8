// Stand-in, not Minecraft's code: American English, from the assets/<namespace>/lang/en_us.json
// files of the game and of each mod on the classpath, read once.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.standin.StandInLoader;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> entries = new HashMap<>();

	@SuppressWarnings("unchecked")
	private Language() {
		List<String> namespaces = new ArrayList<>(StandInLoader.modIds());
		namespaces.addFirst("minecraft");
		for (String namespace : namespaces) {
			InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
			if (in != null)
				entries.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
		}
	}

	public static Language getInstance() { return INSTANCE; }
	public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
