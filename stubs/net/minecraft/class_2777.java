// Stand-in for Minecraft's entity position packet, so the mod can run here; not the real code.
package net.minecraft;

public record class_2777(int entityId, class_243 position) {
    public class_2777(class_1297 entity) {
        this(entity.method_5628(), entity.method_19538());
    }
}
