// Stand-in, not Minecraft's code: right-handed.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;

import org.jspecify.annotations.Nullable;

public abstract class Player extends LivingEntity {
	public @Nullable FishingHook fishing;
	/**
	 * Always RIGHT here; in Minecraft this follows the player's main-hand setting.
	 */
	public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
}
