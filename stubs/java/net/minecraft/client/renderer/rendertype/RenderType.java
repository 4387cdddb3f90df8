// Stand-in, not Minecraft's code: only handed through.
package net.minecraft.client.renderer.rendertype;

public class RenderType {}
