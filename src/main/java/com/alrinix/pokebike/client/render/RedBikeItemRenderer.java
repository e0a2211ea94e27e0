/*
 * Renders the red bike item with GeckoLib, placing it per display context. Between method_22903
 * and method_22909 it shifts +0.5, applies the rotation, scale and offset for that context, shifts
 * −0.5, then delegates to GeckoLib, using the same numbers as the blue, green and yellow
 * renderers.
 */
package com.alrinix.pokebike.client.render;

import com.alrinix.pokebike.client.model.RedBikeItemModel;
import com.alrinix.pokebike.item.RedBikeItem;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class RedBikeItemRenderer extends GeoItemRenderer<RedBikeItem> {
    public RedBikeItemRenderer() {
        super(new RedBikeItemModel());
        // The constructor turns on alternate GUI lighting once for every draw this renderer makes.
        useAlternateGuiLighting();
    }

    @Override
    public void method_3166(class_1799 stack, class_811 context, class_4587 poseStack,
            class_4597 bufferSource, int packedLight, int packedOverlay) {
        poseStack.method_22903();
        poseStack.method_22904(0.5, 0.5, 0.5);

        switch (context) {
            // Shared pose for field_4320 and field_4323: 75° about field_40714, 45° about
            // field_40716, and a 0.375 scale. The 0.15625 lift is scaled to about 0.059 unscaled
            // units.
            case field_4320, field_4323 -> {
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(75.0F));
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(45.0F));
                poseStack.method_22905(0.375F, 0.375F, 0.375F);
                poseStack.method_22904(0.0, 0.15625, 0.0);
            }
            case field_4322, field_4321 -> {
                // Only a 5° turn and a 0.4 scale, with no shift.
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(5.0F));
                poseStack.method_22905(0.4F, 0.4F, 0.4F);
            }
            case field_4318 -> {
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(45.0F));
                poseStack.method_22905(0.4F, 0.4F, 0.4F);
                // After the 0.4 scale, the 0.109375 lift amounts to about 0.044 unscaled.
                poseStack.method_22904(0.0, 0.109375, 0.0);
            }
            case field_4317 -> {
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(31.0F));
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(-132.0F));
                // The largest scale, 0.6. The shifts of −0.015625 and −0.5 applied after it are
                // about −0.0094 and −0.3 unscaled.
                poseStack.method_22905(0.6F, 0.6F, 0.6F);
                poseStack.method_22904(-0.015625, -0.5, 0.0);
            }
            case field_4319 -> {
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(90.0F));
                poseStack.method_22905(0.4F, 0.4F, 0.4F);
                // A 90° turn about field_40716 and 0.03125 × 0.4 = 0.0125 of lift.
                poseStack.method_22904(0.0, 0.03125, 0.0);
            }
            // Other contexts receive only the 0.4 scale.
            default -> poseStack.method_22905(0.4F, 0.4F, 0.4F);
        }

        // This reverses the +0.5 shift so the context transforms pivot about the centre.
        poseStack.method_22904(-0.5, -0.5, -0.5);
        super.method_3166(stack, context, poseStack, bufferSource, packedLight, packedOverlay);
        // Balances method_22903, leaving the caller's poseStack as it was.
        poseStack.method_22909();
    }

    @Override
    public class_1921 getRenderType(RedBikeItem animatable, class_2960 texture,
            class_4597 bufferSource, float partialTick) {
        // Render type built from the texture RedBikeItemModel supplies.
        return class_1921.method_23576(texture);
    }
}
