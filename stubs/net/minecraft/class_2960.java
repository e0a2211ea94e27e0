// Stand-in for Minecraft's resource identifier, so the mod can run here; not the real code.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * No character check, unlike Minecraft, which throws on an invalid identifier.
     */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** Where the resource lies on the classpath: assets/namespace/path. */
    public String assetPath() {
        return "assets/" + namespace + "/" + path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
