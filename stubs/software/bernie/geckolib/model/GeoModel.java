// Stand-in for GeckoLib's model, so the mod can run here; not the real code.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /**
     * A frame's set-up: runs the animatable's controllers and finds its geometry, animation and
     * texture on the classpath (nothing is parsed). Returns the texture.
     */
    public class_2960 prepareFrame(T animatable) {
        animatable.getAnimatableInstanceCache().getManager().processFrame();
        find(getModelResource(animatable));
        find(getAnimationResource(animatable));
        return find(getTextureResource(animatable));
    }

    private static class_2960 find(class_2960 resource) {
        if (GeoModel.class.getClassLoader().getResource(resource.assetPath()) == null) {
            throw new IllegalStateException("Missing resource " + resource);
        }
        return resource;
    }

    /** Stands for the model's geometry: one white vertex at the pose origin, its normal facing the model's front (+Z). */
    public static void drawPlaceholder(class_4587 poseStack, class_4588 consumer) {
        consumer.method_56824(poseStack.method_23760(), 0.0F, 0.0F, 0.0F).method_1336(255, 255, 255, 255)
                .method_22913(0.0F, 0.0F).method_60831(poseStack.method_23760(), 0.0F, 0.0F, 1.0F);
    }
}
