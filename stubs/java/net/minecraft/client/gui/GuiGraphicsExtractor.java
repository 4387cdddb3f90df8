// Stand-in, not Minecraft's code: keeps each line of text extracted for drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
	public final List<String> text = new ArrayList<>();
	public void centeredText(Font font, Component text, int x, int y, int color) { this.text.add(text.getString()); }
}
