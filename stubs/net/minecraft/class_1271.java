// Stand-in for Minecraft's action result with a value, so the mod can run here; not the real code.
package net.minecraft;

public record class_1271<T>(class_1269 result, T value) {
    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.field_5811, value);
    }

    public static <T> class_1271<T> method_29237(T value, boolean swing) {
        return new class_1271<>(class_1269.method_29236(swing), value);
    }
}
