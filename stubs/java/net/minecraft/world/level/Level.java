// Stand-in, not Minecraft's code: only handed through.
package net.minecraft.world.level;

public abstract class Level {}
