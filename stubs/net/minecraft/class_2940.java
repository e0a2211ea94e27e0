// Stand-in for Minecraft's tracked data key, so the mod can run here; not the real code.
package net.minecraft;

public final class class_2940<T> {
}
