// Stand-in for Minecraft's movement type, so the mod can run here; not the real code.
package net.minecraft;

public enum class_1313 {
    field_6308
}
