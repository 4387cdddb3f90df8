// Stand-in for Minecraft 26.3's Equippable component, not its code: only its slot.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot) {}
