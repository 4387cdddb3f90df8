/*
 * Redirects cube compilation: while ArmorGeometry reports a current worn model,
 * ArmorGeometry.compile draws the cube with that model and the vanilla compile is cancelled.
 */
package dev.mek.lastpixel.mixin.armor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.mek.lastpixel.armor.ArmorGeometry;
import dev.mek.lastpixel.armor.WornEquipmentModel;

import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelPart.Cube.class)
abstract class ModelPartCubeMixin {
	@Inject(method = "compile", at = @At("HEAD"), cancellable = true)
	private void lastpixel$cropFaces(PoseStack.Pose pose, VertexConsumer output,
		int light, int overlay, int color, CallbackInfo callback
	) {
		WornEquipmentModel<?> model = ArmorGeometry.current();
		// With no current model, the vanilla compile runs unchanged.
		if (model == null) return;
		ArmorGeometry.compile((ModelPart.Cube) (Object) this, pose, output, light, overlay, color, model);
		callback.cancel();
	}
}
