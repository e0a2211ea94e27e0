// Stand-in for Minecraft's spawn group, so the mod can run here; not the real code.
package net.minecraft;

public enum class_1311 {
    field_17715
}
