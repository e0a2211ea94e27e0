// Stand-in for Minecraft's items, so the mod can run here; not the real code.
package net.minecraft;

/** Plain items under the names the mod's recipes use; the wool ones are the four colours' wool. */
public final class class_1802 {
    public static final class_1792 field_19058 = item();
    public static final class_1792 field_19055 = item();
    public static final class_1792 field_19057 = item();
    public static final class_1792 field_19048 = item();
    public static final class_1792 field_8620 = item();
    public static final class_1792 field_8175 = item();
    public static final class_1792 field_8226 = item();
    public static final class_1792 field_8793 = item();
    public static final class_1792 field_8600 = item();

    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
