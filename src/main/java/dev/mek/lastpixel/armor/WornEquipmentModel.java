/*
 * Wraps another model so the armour renderer can recognise it and read the wear scale and flags
 * that ArmorGeometry uses. It is built on the delegate's own root part and render type, so both
 * models draw the same parts, and animation is forwarded to the delegate. The three-argument
 * constructor leaves humanoidFaces and headPiece false.
 */
package dev.mek.lastpixel.armor;

import net.minecraft.client.model.Model;

public final class WornEquipmentModel<S> extends Model<S> {
	private final Model<? super S> delegate;
	private final float scale;
	private final boolean wings;
	private final boolean humanoidFaces;
	private final boolean headPiece;

	public WornEquipmentModel(Model<? super S> delegate, float scale, boolean wings) {
		this(delegate, scale, wings, false, false);
	}

	public WornEquipmentModel(
			Model<? super S> delegate,
			float scale,
			boolean wings,
			boolean humanoidFaces,
			boolean headPiece
	) {
		super(delegate.root(), delegate.renderType());
		this.delegate = delegate;
		this.scale = scale;
		this.wings = wings;
		this.humanoidFaces = humanoidFaces;
		this.headPiece = headPiece;
	}

	@Override
	public void setupAnim(S state) {
		// The wrapped model animates the shared parts.
		delegate.setupAnim(state);
	}

	public float wearScale() {
		return scale;
	}

	public boolean wings() {
		return wings;
	}

	public boolean humanoidFaces() {
		return humanoidFaces;
	}

	public boolean headPiece() {
		return headPiece;
	}
}
