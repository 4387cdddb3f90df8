// Stand-in, not Minecraft's code: only handed through.
package net.minecraft.commands;

public interface CommandBuildContext {}
