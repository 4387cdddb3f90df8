// Stand-in, not Fabric Loader's code.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.standin.StandInLoader;

public interface FabricLoader {
	static FabricLoader getInstance() { return StandInLoader.INSTANCE; }
	Path getConfigDir();
}
