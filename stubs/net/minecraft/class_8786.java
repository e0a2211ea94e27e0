// Stand-in for Minecraft's recipe entry, so the mod can run here; not the real code.
package net.minecraft;

public record class_8786<T>(class_2960 id, T value) {
}
