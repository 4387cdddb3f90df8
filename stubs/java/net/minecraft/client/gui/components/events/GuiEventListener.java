// Stand-in, not Minecraft's code.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
