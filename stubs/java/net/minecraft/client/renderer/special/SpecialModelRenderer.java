// Stand-in, not Minecraft's code.
package net.minecraft.client.renderer.special;

public interface SpecialModelRenderer<T> {}
