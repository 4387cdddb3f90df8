// Stand-in, not Minecraft's code: a widget draws its message.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	public boolean active = true;
	private Component message;
	protected AbstractWidget(Component message) { this.message = message; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
	@Override public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
		// The message goes at 0,0 with no sprite, whereas a real widget draws inside its own
		// bounds.
		graphics.centeredText(Minecraft.getInstance().font, message, 0, 0, -1);
	}
}
