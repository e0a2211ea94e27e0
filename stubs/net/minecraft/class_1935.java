// Stand-in for Minecraft's item-convertible, so the mod can run here; not the real code.
package net.minecraft;

public interface class_1935 {
    class_1792 asItem();
}
