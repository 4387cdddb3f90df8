// Stand-in, not Minecraft's code.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;
	public boolean isArmor() { return compareTo(FEET) >= 0 && compareTo(HEAD) <= 0; }
}
