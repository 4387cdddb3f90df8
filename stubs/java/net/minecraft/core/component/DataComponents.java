// Stand-in, not Minecraft's code.
package net.minecraft.core.component;

import net.minecraft.world.item.component.KineticWeapon;
import net.minecraft.world.item.equipment.Equippable;

public class DataComponents {
	public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>() {};
	public static final DataComponentType<KineticWeapon> KINETIC_WEAPON = new DataComponentType<>() {};
}
