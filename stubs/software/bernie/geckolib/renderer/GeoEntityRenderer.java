// Stand-in for GeckoLib's entity renderer, so the mod can run here; not the real code.
package software.bernie.geckolib.renderer;

import net.minecraft.EntityRenderer;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23576(texture);
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90.0F;
    }

    protected void applyRotations(T animatable, class_4587 poseStack, float ageInTicks, float rotationYaw,
            float partialTick, float nativeScale) {
        // Only the yaw is applied here, unlike GeckoLib, which also tips dying entities over by
        // getDeathMaxRotation.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F - rotationYaw));
    }

    /** Runs the controllers, turns the model and draws it, then lets the base draw its shadow. */
    @Override
    public void method_3936(T animatable, float entityYaw, float partialTick, class_4587 poseStack,
            class_4597 bufferSource, int packedLight) {
        class_2960 texture = model.prepareFrame(animatable);
        poseStack.method_22903();
        applyRotations(animatable, poseStack, animatable.field_6012 + partialTick, entityYaw, partialTick, 1.0F);
        // Unlike GeckoLib, light and overlay are not applied to the drawn geometry.
        GeoModel.drawPlaceholder(poseStack, bufferSource.getBuffer(getRenderType(animatable, texture, bufferSource, partialTick)));
        poseStack.method_22909();
        super.method_3936(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
