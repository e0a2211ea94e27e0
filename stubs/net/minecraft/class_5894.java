// Stand-in for Minecraft's title text packet, so the mod can run here; not the real code.
package net.minecraft;

public record class_5894(class_2561 text) {
}
