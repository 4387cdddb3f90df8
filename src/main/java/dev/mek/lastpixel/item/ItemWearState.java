/*
 * Sets a render state's wear transform from a stack, display context and scale.
 */
package dev.mek.lastpixel.item;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public interface ItemWearState {
	void lastpixel$setWear(ItemStack stack, ItemDisplayContext context, float scale);
}
