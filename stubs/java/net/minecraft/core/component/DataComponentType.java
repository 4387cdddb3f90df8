// Stand-in, not Minecraft's code.
package net.minecraft.core.component;

public interface DataComponentType<T> {}
