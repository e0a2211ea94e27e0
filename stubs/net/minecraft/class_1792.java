// Stand-in for Minecraft's item, so the mod can run here; not the real code.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private static final double REACH = 5.0;

    public class_1792(class_1793 settings) {
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_22430(player.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /**
     * Casts from the player's eyes along yaw and pitch (pitch above zero looks down) to the first
     * solid block within reach and the face the ray entered it by; a miss when there is none.
     */
    protected static class_239 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluids) {
        // Here the fluid mode is ignored and only solid blocks stop the ray. Minecraft can stop it
        // at fluids when asked.
        double yaw = Math.toRadians(player.method_36454());
        double pitch = Math.toRadians(player.method_36455());
        class_243 direction = new class_243(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        class_243 eye = player.eyePos();
        class_2338 last = class_2338.containing(eye.field_1352, eye.field_1351, eye.field_1350);
        for (double distance = 0; distance <= REACH; distance += 0.01) {
            class_243 point = eye.method_1031(direction.field_1352 * distance, direction.field_1351 * distance, direction.field_1350 * distance);
            class_2338 pos = class_2338.containing(point.field_1352, point.field_1351, point.field_1350);
            if (pos.equals(last)) continue;
            if (world.getBlock(pos) == class_1937.Block.SOLID) {
                for (class_2350 side : class_2350.values()) {
                    if (pos.method_10093(side).equals(last)) return new class_3965(pos, side);
                }
                return new class_3965(pos, last.y() > pos.y() ? class_2350.UP : class_2350.DOWN);
            }
            last = pos;
        }
        return class_239.MISS;
    }

    public static class class_1793 {
        public class_1793 method_7889(int maxCount) {
            return this;
        }
    }

    public static final class class_9635 {
        public static final class_9635 DEFAULT = new class_9635();
    }
}
