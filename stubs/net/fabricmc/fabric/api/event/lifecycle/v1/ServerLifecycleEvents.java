// Stand-in for Fabric API's server lifecycle events, so the mod can run here; not the real code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import dev.architectury.event.Event;

import net.minecraft.ResourceManager;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = new Event<>();

    public interface EndDataPackReload {
        void endDataPackReload(MinecraftServer server, ResourceManager resourceManager, boolean success);
    }
}
