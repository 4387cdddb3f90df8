// Stand-in, not Minecraft's code.
package net.minecraft.world.entity;

public final class EntityType<T extends Entity> {}
