// Stand-in for Architectury API's lifecycle events, so the mod can run here; not the real code.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

public final class LifecycleEvent {
    public static final Event<ServerState> SERVER_STARTED = new Event<>();

    public interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
