/*
 * Lets a layer render state receive a wear transform to apply later.
 */
package dev.mek.lastpixel.item;

public interface LayerWearState {
	void lastpixel$setTransform(ItemWearTransform transform);
}
