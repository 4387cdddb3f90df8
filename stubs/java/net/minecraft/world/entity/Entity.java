// Stand-in, not Minecraft's code.
package net.minecraft.world.entity;

public abstract class Entity implements ItemOwner {
	private static int nextId;
	private final int id = ++nextId;
	private boolean removed;
	public int getId() { return id; }
	public final boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
}
