// Stand-in for Minecraft's shaped crafting recipe, so the mod can run here; not the real code.
package net.minecraft;

public record class_1869(String group, class_7710 category, class_8957 pattern, class_1799 result) {
}
