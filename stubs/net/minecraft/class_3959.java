// Stand-in for Minecraft's raycast settings, so the mod can run here; not the real code.
package net.minecraft;

public final class class_3959 {
    public enum class_242 {
        field_1348
    }
}
