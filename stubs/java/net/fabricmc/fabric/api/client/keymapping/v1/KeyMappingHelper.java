// Stand-in, not Fabric API's code: a mapping is listed for the options as it is made, so
// registering hands it back.
package net.fabricmc.fabric.api.client.keymapping.v1;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping keyMapping) { return keyMapping; }
	public static InputConstants.Key getBoundKeyOf(KeyMapping keyMapping) { return InputConstants.getKey(keyMapping.saveString()); }
}
