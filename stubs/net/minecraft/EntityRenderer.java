// Stand-in for Minecraft's entity renderer, so the mod can run here; not the real code.
package net.minecraft;

public abstract class EntityRenderer<T extends class_1297> {
    private static final class_2960 SHADOW = class_2960.method_60656("textures/misc/shadow.png");

    protected float field_4673;
    protected float field_4672 = 1.0F;

    protected EntityRenderer(class_5617.class_5618 context) {
    }

    public class_243 method_23169(T entity, float tickDelta) {
        return class_243.field_1353;
    }

    /** Draws a round shadow of radius field_4673 under the entity when that is above zero. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (field_4673 <= 0.0F) return;
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_24469(SHADOW));
        for (int corner = 0; corner < 8; corner++) {
            double angle = corner * Math.PI / 4;
            consumer.method_56824(matrices.method_23760(), (float) Math.cos(angle) * field_4673, 0.0F,
                    (float) Math.sin(angle) * field_4673).method_1336(0, 0, 0, (int) (255 * field_4672));
        }
    }
}
