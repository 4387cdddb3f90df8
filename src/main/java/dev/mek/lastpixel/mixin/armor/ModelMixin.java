/*
 * Wraps Model.renderToBuffer so that, for any model implementing WornEquipmentModel, ArmorGeometry
 * holds that model as current for the whole original render.
 */
package dev.mek.lastpixel.mixin.armor;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.mek.lastpixel.armor.ArmorGeometry;
import dev.mek.lastpixel.armor.WornEquipmentModel;

import net.minecraft.client.model.Model;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Model.class)
abstract class ModelMixin {
	// While a worn equipment model renders, its cubes are compiled with
	// cropping through ModelPartCubeMixin.
	@WrapMethod(method = "renderToBuffer")
	private void lastpixel$renderSurface(PoseStack pose, VertexConsumer buffer,
		int light, int overlay, int color, Operation<Void> original
	) {
		if ((Object) this instanceof WornEquipmentModel<?> worn) {
			// enter returns the previously current model, so nested renders restore the outer one.
			// The finally block restores it even if rendering throws, so later unrelated models
			// are not treated as worn.
			var previous = ArmorGeometry.enter(worn);
			try {
				original.call(pose, buffer, light, overlay, color);
			} finally {
				ArmorGeometry.restore(previous);
			}
		} else {
			original.call(pose, buffer, light, overlay, color);
		}
	}
}
