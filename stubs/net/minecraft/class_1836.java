// Stand-in for Minecraft's tooltip type, so the mod can run here; not the real code.
package net.minecraft;

public enum class_1836 {
    BASIC
}
