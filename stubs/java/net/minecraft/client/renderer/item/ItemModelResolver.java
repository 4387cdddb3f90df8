// Stand-in, not Minecraft's code: every item has one plain layer and no client item properties.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ItemModelResolver {
	public void updateForTopItem(ItemStackRenderState output, ItemStack item, ItemDisplayContext displayContext, @Nullable Level level, @Nullable ItemOwner owner, int seed) {
		output.clear();
		if (item.isEmpty())
			return;
		output.displayContext = displayContext;
		output.newLayer();
	}

	public float swapAnimationScale(ItemStack stack) { return 1.0F; }
}
