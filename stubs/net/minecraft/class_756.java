// Stand-in for Minecraft's built-in item renderer, so the mod can run here; not the real code.
package net.minecraft;

public class class_756 {
    public class_756(Object blockEntityRenderers, Object entityModels) {
    }

    /**
     * Draws nothing, unlike Minecraft, which draws built-in models such as shields.
     */
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay) {
    }
}
