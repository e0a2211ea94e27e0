// Stand-in for Minecraft's living entity, so the mod can run here; not the real code.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float field_6212;
    public float field_6250;
    public float field_6220;
    private float headYaw;
    public float health = 20.0F;
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_5791() {
        return headYaw;
    }

    @Override
    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    @Override
    public void method_5636(float bodyYaw) {
        this.field_6220 = bodyYaw;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Health drops by the full amount, with no armour, invulnerability or death handling as in
        // Minecraft's damage.
        health -= amount;
        return true;
    }
}
