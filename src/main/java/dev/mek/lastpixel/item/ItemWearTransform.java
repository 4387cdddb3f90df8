/*
 * Computes how far a held or displayed item shrinks and about which point, then applies that to a
 * pose. The shorter forStack overloads fill in a 16:9 aspect ratio and a fully raised hand. The
 * full overload treats scales outside (0, 1) as no wear. In first person it softens the scale by
 * hand height and lifts some items toward a visibility floor, and it then picks a pivot by item
 * kind and display context. apply either scales uniformly about that pivot or, for fishing rods,
 * uses a diagonal-preserving matrix.
 */
package dev.mek.lastpixel.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;

public record ItemWearTransform(float scale, float pivotX, float pivotY, float pivotZ,
	boolean fishingRod, boolean handContext
) {
	/**
	 * Unscaled transform; forStack returns this exact instance so callers can test for it by
	 * reference.
	 */
	public static final ItemWearTransform IDENTITY = new ItemWearTransform(
		1, 0.5F, 0.5F, 0.5F, false, false
	);

	public static ItemWearTransform forStack(ItemStack stack,
		ItemDisplayContext context, float scale, float configuredMinimum
	) {
		return forStack(stack, context, scale, configuredMinimum, 16 / 9f);
	}

	public static ItemWearTransform forStack(ItemStack stack,
		ItemDisplayContext context, float scale, float configuredMinimum, float aspectRatio
	) {
		return forStack(stack, context, scale, configuredMinimum, aspectRatio, 1);
	}

	public static ItemWearTransform forStack(ItemStack stack,
		ItemDisplayContext context, float scale, float configuredMinimum,
		float aspectRatio, float raisedHandHeight
	) {
		// Scales of 0.99999 or more, zero or below, or non-finite, all mean no wear.
		if (!Float.isFinite(scale) || scale >= 0.99999f || scale <= 0)
			return IDENTITY;

		if (context.firstPerson()) {
			// Lowering the hand can push the scale back to 1, so that case is checked again here.
			scale = loweredHandScale(scale, raisedHandHeight);
			if (scale >= 0.99999f)
				return IDENTITY;

			// Items given a floor here never shrink below it in first person; any other item keeps
			// the lowered scale as is.
			float visibilityMinimum = stack.is(Items.SHIELD) ? 0.8f :
				stack.is(Items.TRIDENT) ? tridentFirstPersonMinimum(aspectRatio) :
					stack.is(Items.CROSSBOW) ? 0.35f :
						stack.is(Items.CARROT_ON_A_STICK) || stack.is(Items.WARPED_FUNGUS_ON_A_STICK)
							? 0.55f : 0;
			if (visibilityMinimum > 0)
				scale = firstPersonScale(scale, configuredMinimum, visibilityMinimum);
		}

		boolean hand = context.firstPerson()
			|| context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND
			|| context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
		// Outside the hands, shields pivot near their own origin, and ground items pivot at y 0 so
		// they shrink toward the floor.
		if (!hand)
			return stack.is(Items.SHIELD) ? new ItemWearTransform(scale,
				0, context == ItemDisplayContext.GROUND ? 0.6875f : 0, 0.125f, false, false
			) : new ItemWearTransform(scale, 0.5f,
				context == ItemDisplayContext.GROUND ? 0 : 0.5f, 0.5f, false, false
			);
		if (stack.is(Items.FISHING_ROD))
			return new ItemWearTransform(scale, 0.5f, 0.5f, 0.5f, true, true);
		if (stack.is(Items.SHIELD))
			return new ItemWearTransform(scale, 0, 0, 0.125f, false, true);
		if (stack.is(Items.TRIDENT))
			return new ItemWearTransform(scale, 0, 0.5625f, 0, false, true);
		if (stack.is(Items.BOW))
			return new ItemWearTransform(scale, 0.5f, 0.5f, 0.5f, false, true);
		if (stack.is(Items.CROSSBOW))
			return new ItemWearTransform(scale, 0.5f, 0.3125f, 0.5f, false, true);
		var itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
		// Items whose id path ends in _spear, or that carry an equippable component, scale about
		// the centre; all other items scale about (0.25, 0.25, 0.5).
		boolean spear = itemId.getPath().endsWith("_spear") || stack.has(DataComponents.EQUIPPABLE);
		return spear ? new ItemWearTransform(scale, 0.5f, 0.5f, 0.5f, false, true)
			: new ItemWearTransform(scale, 0.25f, 0.25f, 0.5f, false, true);
	}

	public static float tridentFirstPersonMinimum(float aspectRatio) {
		// The threshold tightens from 0.7 at 4:3 to 0.5 at 16:9 and wider.
		if (!Float.isFinite(aspectRatio) || aspectRatio <= 0)
			aspectRatio = 16 / 9f;
		// Example: an aspect ratio of 1.5 gives wide = (1.5 − 1.333) / (1.778 − 1.333) = 0.375, so
		// the minimum is 0.7 − 0.075 = 0.625.
		float wide = Math.clamp((aspectRatio - 4 / 3f) / (16 / 9f - 4 / 3f), 0, 1);
		return 0.7f - 0.2f * wide;
	}

	public static float loweredHandScale(float wearScale, float raisedHandHeight) {
		if (!Float.isFinite(wearScale) || wearScale <= 0 || wearScale >= 1)
			return 1;
		if (!Float.isFinite(raisedHandHeight) || raisedHandHeight >= 1)
			return wearScale;

		// The wear fades out as the hand lowers, reaching none at height 0.6.
		float lowered = Math.clamp((raisedHandHeight - 0.6f) / (1 - 0.6f), 0, 1);
		// Example: wearScale 0.5 at height 0.8 gives lowered 0.5, so the result is 1 − 0.5 · 0.5 =
		// 0.75.
		return 1 - (1 - wearScale) * lowered;
	}

	public static float firstPersonScale(float scale, float configuredMinimum, float visibilityMinimum) {
		if (!Float.isFinite(scale) || scale >= 1)
			return 1;
		// A non-finite configured minimum falls back to 0.25; finite values are clamped to [0.05,
		// 1].
		float minimum = Float.isFinite(configuredMinimum) ? Math.clamp(configuredMinimum, 0.05f, 1) : 0.25f;
		float configuredRange = 1 - minimum;
		if (configuredRange < 1.0e-5f)
			return 1;

		float effectiveMinimum = Math.max(minimum, Math.clamp(visibilityMinimum, 0, 1));
		// The wear is remapped so full configured wear lands on the effective minimum. Example:
		// scale 0.5, minimum 0.25 and floor 0.8 give wear = 0.5 / 0.75 ≈ 0.667, so the result is 1
		// − 0.667 · 0.2 ≈ 0.867.
		float wear = Math.clamp((1 - scale) / configuredRange, 0, 1);
		return 1 - wear * (1 - effectiveMinimum);
	}

	public void apply(PoseStack.Pose pose) {
		if (this == IDENTITY || scale == 1)
			return;
		if (fishingRod) {
			// Keeps the length along the x = y diagonal and shrinks across it
			// and in depth, shifted back by half the lost depth.
			float major = (1 + scale) * 0.5f;
			// Since major + minor = 1 and major − minor = scale, the direction (1, 1) is unchanged
			// and (1, −1) is multiplied by scale; m32 sets the z translation.
			float minor = (1 - scale) * 0.5f;
			pose.mulPose(new Matrix4f()
				.m00(major).m01(minor)
				.m10(minor).m11(major)
				.m22(scale)
				.m32((1 - scale) * 0.5f));
			return;
		}

		// Scale uniformly about the pivot.
		pose.translate(pivotX, pivotY, pivotZ);
		pose.scale(scale, scale, scale);
		pose.translate(-pivotX, -pivotY, -pivotZ);
	}
}
