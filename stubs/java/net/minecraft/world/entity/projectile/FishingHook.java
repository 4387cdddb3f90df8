// Stand-in, not Minecraft's code.
package net.minecraft.world.entity.projectile;

public class FishingHook extends Projectile {}
