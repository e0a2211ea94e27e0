// Stand-in for GeckoLib's item renderer, so the mod can run here; not the real code.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 {
    protected final GeoModel<T> model;
    protected boolean alternateGuiLighting;

    public GeoItemRenderer(GeoModel<T> model) {
        super(class_310.method_1551().method_31975(), class_310.method_1551().method_31974());
        this.model = model;
    }

    public GeoItemRenderer<T> useAlternateGuiLighting() {
        // Nothing in this stub reads the flag, whereas GeckoLib uses it to change lighting when
        // drawing in a GUI.
        this.alternateGuiLighting = true;
        return this;
    }

    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23576(texture);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void method_3166(class_1799 stack, class_811 mode, class_4587 poseStack, class_4597 bufferSource,
            int packedLight, int packedOverlay) {
        T animatable = (T) stack.getItem();
        class_2960 texture = model.prepareFrame(animatable);
        // Unlike GeckoLib, this stub ignores the display mode, light and overlay.
        GeoModel.drawPlaceholder(poseStack, bufferSource.getBuffer(getRenderType(animatable, texture, bufferSource, 0.0F)));
    }
}
