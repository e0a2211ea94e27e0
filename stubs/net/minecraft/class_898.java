// Stand-in for Minecraft's entity render dispatcher, so the mod can run here; not the real code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/** Builds each type's renderer from the factory registered for it, and draws entities with it. */
public final class class_898 {
    private final Map<class_1299<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
            class_4587 matrices, class_4597 vertexConsumers, int light) {
        EntityRenderer<E> renderer = getRenderer(entity);
        class_243 offset = renderer.method_23169(entity, tickDelta);
        matrices.method_22903();
        matrices.method_22904(x + offset.field_1352, y + offset.field_1351, z + offset.field_1350);
        // Draws no shadow or fire, unlike Minecraft, which adds both after the renderer.
        renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    @SuppressWarnings("unchecked")
    public <E extends class_1297> EntityRenderer<E> getRenderer(E entity) {
        return (EntityRenderer<E>) renderers.computeIfAbsent(entity.method_5864(),
                type -> EntityRendererRegistry.get(type).create(new class_5617.class_5618()));
    }
}
