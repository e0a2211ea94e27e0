/*
 * Draws bike entities with GeckoLib through BikeModel and replaces the base renderer's round
 * shadow with a long, flat strip under the bike. The shadow radius field field_4673 is held at
 * zero while the model draws and is restored afterwards. Then, if the checks pass, a stretched
 * quad is drawn and turned to the bike's yaw. Model yaw is interpolated from field_5982 to the
 * current yaw, and the death rotation is zeroed.
 */
package com.alrinix.pokebike.client.render;

import com.alrinix.pokebike.client.model.BikeModel;
import com.alrinix.pokebike.entity.BikeEntity;

import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class BikeRenderer extends GeoEntityRenderer<BikeEntity> {
    private static final class_2960 SHADOW_TEXTURE = class_2960.method_60656(
            "textures/misc/shadow.png");

    public BikeRenderer(class_5617.class_5618 ctx) {
        super(ctx, new BikeModel());
        // Starts at zero so the base class does not draw its own shadow. method_3936 also zeroes
        // the field around the super call.
        this.field_4673 = 0.0F;
    }

    @Override
    public class_1921 getRenderType(BikeEntity animatable, class_2960 texture,
            class_4597 bufferSource, float partialTick) {
        // The texture passed in comes from BikeModel, which is the entity's own getBikeTexture.
        // bufferSource and partialTick are not consulted.
        return class_1921.method_23576(texture);
    }

    @Override
    public void method_3936(BikeEntity animatable, float entityYaw, float partialTicks, class_4587 poseStack,
            class_4597 bufferSource, int packedLight) {
        // The value is saved, zeroed and restored so the super call draws no round shadow whatever
        // field_4673 held, and the field keeps that value for later frames.
        float previousShadowRadius = this.field_4673;
        this.field_4673 = 0.0F;

        super.method_3936(animatable, entityYaw, partialTicks, poseStack, bufferSource, packedLight);

        this.field_4673 = previousShadowRadius;

        // The strip is drawn only when method_5767 is false for the bike and the client option
        // reached through field_1690 is on.
        if (!animatable.method_5767() &&
                class_310.method_1551().field_1690.method_42435().method_41753()) {
            // The quad spans 2 × halfLength = 2.0 along its local X and 2 × halfWidth = 0.2 along
            // Z, a 10:1 strip.
            float halfWidth = 0.1F;
            float halfLength = 1.0F;

            poseStack.method_22903();
            // The 0.01 lift keeps the quad just above the surface it covers rather than exactly
            // level with it.
            poseStack.method_22904(0.0, 0.01, 0.0);
            // The strip's long X axis turns by 270 − entityYaw degrees. At yaw 0 that is 270, and
            // at yaw 90 it is 180, so the strip follows the bike as it turns.
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(270.0F - entityYaw));
            renderStretchedShadow(poseStack, bufferSource, halfWidth, halfLength, this.field_4672);
            poseStack.method_22909();
        }
    }

    @Override
    protected float getDeathMaxRotation(BikeEntity animatable) {
        // Zero keeps a dying bike from tilting over.
        return 0.0F;
    }

    @Override
    public class_243 method_23169(BikeEntity animatable, float partialTicks) {
        // Returns the same constant class_243.field_1353 for every bike and partial tick, so this
        // offset never varies with state.
        return class_243.field_1353;
    }

    @Override
    protected void applyRotations(BikeEntity animatable, class_4587 poseStack, float ageInTicks, float rotationYaw,
            float partialTick, float nativeScale) {
        // GeckoLib's rotationYaw argument is replaced with a lerp by partialTick from field_5982
        // to method_36454. For example, 10 and 20 at partialTick 0.25 give 12.5.
        float interpolatedYaw = class_3532.method_17821(partialTick, animatable.field_5982, animatable.method_36454());
        super.applyRotations(animatable, poseStack, ageInTicks, interpolatedYaw, partialTick, nativeScale);
    }

    private void renderStretchedShadow(class_4587 poseStack, class_4597 bufferSource, float halfWidth,
            float halfLength, float strength) {
        // All four vertices go into the buffer for the render type built on SHADOW_TEXTURE.
        class_4588 consumer = bufferSource.getBuffer(class_1921.method_24469(SHADOW_TEXTURE));
        class_4587.class_4665 pose = poseStack.method_23760();
        // The fixed alpha of 114 out of 255 with a black colour makes the strip roughly 45%
        // opaque.
        int shadowAlpha = 114;
        float minX = -halfLength;
        float maxX = halfLength;
        float minZ = -halfWidth;
        float maxZ = halfWidth;

        // The corners run min/min, min/max, max/max, max/min, with UV going 0 to 1 on each axis,
        // so the whole shadow texture stretches across the strip.
        addShadowVertex(consumer, pose, minX, 0.0F, minZ, shadowAlpha, 0.0F, 0.0F);
        addShadowVertex(consumer, pose, minX, 0.0F, maxZ, shadowAlpha, 0.0F, 1.0F);
        addShadowVertex(consumer, pose, maxX, 0.0F, maxZ, shadowAlpha, 1.0F, 1.0F);
        addShadowVertex(consumer, pose, maxX, 0.0F, minZ, shadowAlpha, 1.0F, 0.0F);
    }

    private void addShadowVertex(class_4588 consumer, class_4587.class_4665 pose, float x, float y, float z, int alpha,
            float u, float v) {
        // Each vertex takes its position through pose, black colour with the given alpha, the UV,
        // two zeroed integer pairs, and a normal (0, 1, 0) transformed by pose.
        consumer.method_56824(pose, x, y, z)
                .method_1336(0, 0, 0, alpha)
                .method_22913(u, v)
                .method_60796(0, 0)
                .method_22921(0, 0)
                .method_60831(pose, 0.0F, 1.0F, 0.0F);
    }

}
