// Stand-in for Minecraft's client, so the mod can run here; not the real code.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** The client singleton: its options, its world and local player, joined to a server, and its entity renderers. */
public final class class_310 {
    private static class_310 instance;

    public final Options field_1690 = new Options();
    public class_1937 field_1687;
    public class_1657 player;
    public MinecraftServer server;
    private final class_898 entityRenderDispatcher = new class_898();
    /** Handed to item renderers, which use neither here. */
    private final Object blockEntityRenderers = new Object();
    private final Object entityModels = new Object();

    public static class_310 method_1551() {
        // Made on first call, unlike Minecraft, where the client built at startup is returned.
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public Object method_31975() {
        return blockEntityRenderers;
    }

    public Object method_31974() {
        return entityModels;
    }

    /**
     * Joins the server with one player: its server player, and the local player in a client world
     * that sees the server world's blocks. Returns the server player.
     */
    public class_3222 join(MinecraftServer server) {
        this.server = server;
        UUID uuid = UUID.randomUUID();
        class_3222 serverPlayer = server.addPlayer(uuid);
        field_1687 = new class_1937(true, server.overworld.blocks());
        player = new class_1657(field_1687, uuid);
        player.mainPlayer = true;
        field_1687.addEntity(player);
        return serverPlayer;
    }

    /**
     * What a spawn packet does: the client copy of a server entity, under the server's id, with the
     * local player seated on it when its server player rides the server entity.
     */
    public class_1297 trackEntity(class_1297 serverEntity) {
        class_1297 copy = serverEntity.method_5864().method_5883(field_1687);
        copy.setId(serverEntity.method_5628());
        copy.method_5808(serverEntity.method_23317(), serverEntity.method_23318(), serverEntity.method_23321(),
                serverEntity.method_36454(), serverEntity.method_36455());
        field_1687.addEntity(copy);
        if (serverEntity.method_5685().stream().anyMatch(rider -> rider.method_5667().equals(player.method_5667()))) {
            player.method_5873(copy, true);
        }
        return copy;
    }

    public void tick() {
        field_1687.tick();
    }

    public static final class Options {
        private final Option<Boolean> entityShadows = new Option<>(true);

        public Option<Boolean> method_42435() {
            return entityShadows;
        }
    }

    public static final class Option<T> {
        private T value;

        Option(T value) {
            this.value = value;
        }

        public T method_41753() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
