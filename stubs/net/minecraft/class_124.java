// Stand-in for Minecraft's text formatting, so the mod can run here; not the real code.
package net.minecraft;

public enum class_124 {
    field_1080
}
