// Stand-in for Architectury API's networking, so the mod can run here; not the real code.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/** Payloads from the local client to its server: encoded, decoded and handed to the receiver. */
public final class NetworkManager {
    private static final Map<class_2960, Receiver<?>> RECEIVERS = new HashMap<>();

    public enum Side { S2C, C2S }

    /**
     * The side argument is ignored here, unlike Architectury, which keeps client and server
     * receivers apart.
     */
    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.put(type.id(), new Receiver<>(codec, receiver));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void sendToServer(T payload) {
        Receiver<T> entry = (Receiver<T>) RECEIVERS.get(payload.method_56479().id());
        class_9129 buf = new class_9129(Unpooled.buffer());
        entry.codec().encode(buf, payload);
        T decoded = entry.codec().decode(buf);
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.server;
        class_1657 player = server.getPlayer(client.player.method_5667());
        entry.receiver().receive(decoded, new PacketContext() {
            @Override
            public class_1657 getPlayer() {
                return player;
            }

            @Override
            public void queue(Runnable task) {
                server.execute(task);
            }
        });
    }

    private record Receiver<T>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }
}
