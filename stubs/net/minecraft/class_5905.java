// Stand-in for Minecraft's title fade packet, so the mod can run here; not the real code.
package net.minecraft;

public record class_5905(int fadeIn, int stay, int fadeOut) {
}
