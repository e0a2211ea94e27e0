// Stand-in for Minecraft's hand, so the mod can run here; not the real code.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND
}
