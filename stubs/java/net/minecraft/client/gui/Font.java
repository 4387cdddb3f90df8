// Stand-in, not Minecraft's code: text is kept, not drawn, so it has no glyphs.
package net.minecraft.client.gui;

public class Font {}
