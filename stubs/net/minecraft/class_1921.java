// Stand-in for Minecraft's render layer, so the mod can run here; not the real code.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921("entity_cutout", texture);
    }

    public static class_1921 method_24469(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }
}
