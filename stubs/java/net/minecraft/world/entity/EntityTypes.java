// Stand-in, not Minecraft's code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityTypes {
	public static final EntityType<Player> PLAYER = new EntityType<>();
	public static final EntityType<?> WOLF = new EntityType<>();
}
