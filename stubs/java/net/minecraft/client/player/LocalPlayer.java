// Stand-in, not Minecraft's code.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener connection;
	private final FirstPersonHandsAndItems firstPersonHandsAndItems = new FirstPersonHandsAndItems();
	public LocalPlayer(ClientPacketListener connection) { this.connection = connection; }
	public FirstPersonHandsAndItems firstPersonHandsAndItems() { return firstPersonHandsAndItems; }
}
