// Stand-in, not Minecraft's code.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
