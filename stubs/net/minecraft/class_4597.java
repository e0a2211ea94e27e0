// Stand-in for Minecraft's vertex consumer provider, so the mod can run here; not the real code.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
