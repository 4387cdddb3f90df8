// Stand-in, not Minecraft's code: the screen shown, on a GUI scale of 2, and the chat lines, which
// the real HUD would draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class Gui {
	public final List<Component> chat = new ArrayList<>();
	private final Minecraft minecraft;
	private @Nullable Screen screen;
	public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
	public @Nullable Screen screen() { return screen; }

	public void setScreen(@Nullable Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(minecraft.getWindow().getWidth() / 2, minecraft.getWindow().getHeight() / 2);
	}
}
