// Stand-in, not Minecraft's code: each hand lowers while it shows another stack than the player
// holds, takes the held one at the bottom and rises again, by at most 0.4 a tick.
package net.minecraft.client.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class FirstPersonHandsAndItems {
	private float mainHandHeight;
	private float oMainHandHeight;
	private float offHandHeight;
	private float oOffHandHeight;
	private ItemStack mainHandItem = ItemStack.EMPTY;
	private ItemStack offHandItem = ItemStack.EMPTY;

	public void tick(LocalPlayer player) {
		oMainHandHeight = mainHandHeight;
		oOffHandHeight = offHandHeight;
		ItemStack main = player.getMainHandItem();
		ItemStack off = player.getItemBySlot(EquipmentSlot.OFFHAND);
		// The target here is 1, while the real renderer uses the attack strength cubed.
		mainHandHeight += Math.clamp((mainHandItem == main ? 1.0F : 0.0F) - mainHandHeight, -0.4F, 0.4F);
		offHandHeight += Math.clamp((offHandItem == off ? 1.0F : 0.0F) - offHandHeight, -0.4F, 0.4F);
		if (mainHandHeight < 0.1F)
			mainHandItem = main;
		if (offHandHeight < 0.1F)
			offHandItem = off;
	}
}
