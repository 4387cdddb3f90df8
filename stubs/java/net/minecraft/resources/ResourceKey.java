// Stand-in, not Minecraft's code: only handed through.
package net.minecraft.resources;

public final class ResourceKey<T> {}
