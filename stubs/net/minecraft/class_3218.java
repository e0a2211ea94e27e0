// Stand-in for Minecraft's server world, so the mod can run here; not the real code.
package net.minecraft;

import java.util.HashMap;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;
    private final ChunkManager chunkManager = new ChunkManager();

    public class_3218(MinecraftServer server) {
        super(false, new HashMap<>());
        this.server = server;
    }

    public ChunkManager method_14178() {
        return chunkManager;
    }

    public final class ChunkManager {
        /** Sends the packet to every player in this world. */
        public void method_18754(class_1297 entity, Object packet) {
            // Unlike Minecraft, ignores tracking range and includes the entity itself.
            for (class_1297 other : entities()) {
                if (other instanceof class_3222 player) player.field_13987.method_14364(packet);
            }
        }
    }
}
