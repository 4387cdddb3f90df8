// Stand-in for Fabric Loader, not its code: as a Java agent it reads each fabric.mod.json on the
// classpath, applies the mixin configs they name with the real Mixin and MixinExtras, and calls
// their client entrypoints as the stand-in client starts. The game folder is the working directory.
package net.fabricmc.loader.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class StandInLoader implements FabricLoader {
	public static final StandInLoader INSTANCE = new StandInLoader();
	private static final List<JsonObject> MODS = new ArrayList<>();

	public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
			try (var reader = new InputStreamReader(url.openStream())) {
				MODS.add(new Gson().fromJson(reader, JsonObject.class));
			}
		System.setProperty("mixin.service", StandInMixinService.class.getName());
		MixinBootstrap.init();
		for (JsonObject mod : MODS)
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		MixinExtrasBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		StandInMixinService.enterDefaultPhase();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || name.matches("(java|jdk|sun|org/spongepowered|org/objectweb/asm|com/llamalad7/mixinextras)/.*"))
					return null;
				String className = name.replace('/', '.');
				byte[] transformed = StandInMixinService.transformer().transformClassBytes(className, className, bytes);
				return transformed == bytes ? null : transformed;
			}
		});
	}

	// The mod ids, which are also the namespaces of their assets.
	public static List<String> modIds() { return MODS.stream().map(mod -> mod.get("id").getAsString()).toList(); }

	// Called by the stand-in client as it starts, where the real loader hooks in.
	public static void startClient() throws ReflectiveOperationException {
		for (JsonObject mod : MODS)
			for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
	}

	@Override public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }
}
