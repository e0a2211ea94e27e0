// Stand-in for Minecraft's server-side player, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final NetworkHandler field_13987 = new NetworkHandler();

    public class_3222(class_3218 world, UUID uuid) {
        super(world, uuid);
    }

    /** Keeps each packet sent to the player. */
    public static final class NetworkHandler {
        public final List<Object> sent = new ArrayList<>();

        public void method_14364(Object packet) {
            sent.add(packet);
        }
    }
}
