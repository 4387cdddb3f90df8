// Stand-in for Minecraft 26.3's KineticWeapon component, not its code.
package net.minecraft.world.item.component;

public record KineticWeapon() {}
