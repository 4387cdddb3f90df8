// Stand-in, not Minecraft's code: only the key bindings, kept in options.txt as lines of "key_" +
// name + ":" + key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class Options {
	public final KeyMapping[] keyMappings;
	private final Path optionsFile;

	public Options(Minecraft minecraft, File workingDirectory) {
		keyMappings = KeyMapping.ALL.values().toArray(new KeyMapping[0]);
		optionsFile = workingDirectory.toPath().resolve("options.txt");
		try {
			if (Files.exists(optionsFile))
				for (String line : Files.readAllLines(optionsFile))
					for (KeyMapping mapping : keyMappings)
						if (line.startsWith("key_" + mapping.getName() + ":"))
							mapping.setKey(InputConstants.getKey(line.substring(mapping.getName().length() + 5)));
		} catch (IOException e) {
			// A read failure ends construction here, whereas the real Options logs it and keeps
			// its defaults.
			throw new UncheckedIOException(e);
		}
		KeyMapping.resetMapping();
	}

	public void save() {
		try {
			Files.write(optionsFile, Arrays.stream(keyMappings).map(mapping -> "key_" + mapping.getName() + ":" + mapping.saveString()).toList());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
