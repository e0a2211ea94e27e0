// Stand-in for Minecraft's crafting recipe category, so the mod can run here; not the real code.
package net.minecraft;

public enum class_7710 {
    field_40251
}
