// Stand-in, not Minecraft's code: placed nowhere, pressed by onPress().
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final OnPress onPress;

	protected Button(Component message, OnPress onPress) {
		super(message);
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public void onPress() { onPress.onPress(this); }

	public record Builder(Component message, OnPress onPress) {
		/**
		 * Ignores its arguments, where the real builder sets the button's position and size.
		 */
		public Builder bounds(int x, int y, int width, int height) { return this; }
		public Button build() { return new Button(message, onPress); }
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
