// Stand-in for Minecraft's entity renderer factory, so the mod can run here; not the real code.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    EntityRenderer<T> create(class_5618 context);

    final class class_5618 {
    }
}
