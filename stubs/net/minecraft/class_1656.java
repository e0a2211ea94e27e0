// Stand-in for Minecraft's player abilities, so the mod can run here; not the real code.
package net.minecraft;

public final class class_1656 {
    /** Infinite materials: used stacks are not spent. */
    public boolean field_7477;
    /** The player may build: true unless barred from building. */
    public boolean field_7476 = true;
}
