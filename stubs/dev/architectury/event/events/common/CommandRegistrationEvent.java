// Stand-in for Architectury API's command registration event, so the mod can run here; not the real code.
package dev.architectury.event.events.common;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.Event;

import net.minecraft.ServerCommandSource;

public interface CommandRegistrationEvent {
    Event<CommandRegistrationEvent> EVENT = new Event<>();

    void register(CommandDispatcher<ServerCommandSource> dispatcher, Object registryAccess, Object environment);
}
