// Stand-in for Minecraft's server, so the mod can run here; not the real code.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.ResourceManager;
import net.minecraft.ServerCommandSource;
import net.minecraft.class_1863;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** One world, its players, recipes, commands, and tasks run at the start of the next tick. */
public class MinecraftServer {
    public final class_3218 overworld = new class_3218(this);
    private class_1863 recipeManager = new class_1863();
    private final CommandDispatcher<ServerCommandSource> commands = new CommandDispatcher<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** Builds the command tree through CommandRegistrationEvent, then fires SERVER_STARTED. */
    public void start() {
        // Passes null for the registry access and environment, unlike Minecraft, which gives both.
        CommandRegistrationEvent.EVENT.listeners().forEach(listener -> listener.register(commands, null, null));
        LifecycleEvent.SERVER_STARTED.listeners().forEach(listener -> listener.stateChanged(this));
    }

    /** As /reload does: a new recipe manager with only the data packs' recipes, then END_DATA_PACK_RELOAD. */
    public void reloadDataPacks() {
        recipeManager = new class_1863();
        // Always reports success, where Minecraft passes whether the reload worked.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.listeners()
                .forEach(listener -> listener.endDataPackReload(this, new ResourceManager(), true));
    }

    public class_1863 method_3772() {
        return recipeManager;
    }

    public int runCommand(String command, ServerCommandSource source) throws CommandSyntaxException {
        return commands.execute(command, source);
    }

    public class_3222 addPlayer(UUID uuid) {
        class_3222 player = new class_3222(overworld, uuid);
        overworld.addEntity(player);
        return player;
    }

    public class_3222 getPlayer(UUID uuid) {
        return overworld.entities().stream()
                .filter(entity -> entity instanceof class_3222 && entity.method_5667().equals(uuid))
                .map(class_3222.class::cast).findFirst().orElse(null);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        overworld.tick();
    }
}
