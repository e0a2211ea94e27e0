// Stand-in for Minecraft's maths helpers, so the mod can run here; not the real code.
package net.minecraft;

public final class class_3532 {
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Blends two angles in degrees the short way round. */
    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15381(start, end);
    }

    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    /** The signed shortest turn in degrees from one angle to another, in [-180, 180). */
    public static float method_15381(float from, float to) {
        float diff = (to - from) % 360.0F;
        if (diff >= 180.0F) diff -= 360.0F;
        if (diff < -180.0F) diff += 360.0F;
        return diff;
    }

    /** Turns an angle toward a target by at most maxStep degrees, the short way round. */
    public static float method_15388(float from, float to, float maxStep) {
        float diff = method_15381(from, to);
        return from + method_15363(diff, -maxStep, maxStep);
    }
}
