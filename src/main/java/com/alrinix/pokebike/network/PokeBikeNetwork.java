/*
 * Carries bike steering input from client to server as a custom payload. sendBikeInput wraps the
 * bike's entity id, strafe, forward and yaw into a BikeInputPayload, which the codec writes. The
 * receiver registered by init then applies these values to the bike on the server. It ignores the
 * input unless the sending player is both the bike's method_5642 and riding it.
 */
package com.alrinix.pokebike.network;

import com.alrinix.pokebike.entity.BikeEntity;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PokeBikeNetwork {
	/**
	 * Payload type for the client-to-server bike movement input.
	 */
	public static final class_8710.class_9154<BikeInputPayload> BIKE_INPUT_TYPE =
			new class_8710.class_9154<>(class_2960.method_60655("pokebike", "bike_input"));

	/**
	 * Encode and decode must keep the same field order: the entity id through method_10804 and
	 * method_10816, then strafe, forward and yaw as floats.
	 */
	public static final class_9139<class_9129, BikeInputPayload> BIKE_INPUT_CODEC = new class_9139<>() {
		public BikeInputPayload decode(class_9129 buf) {
			int entityId = buf.method_10816();
			float strafe = buf.readFloat();
			float forward = buf.readFloat();
			float yaw = buf.readFloat();
			return new BikeInputPayload(entityId, strafe, forward, yaw);
		}

		public void encode(class_9129 buf, BikeInputPayload payload) {
			buf.method_10804(payload.entityId());
			buf.method_52941(payload.strafe());
			buf.method_52941(payload.forward());
			buf.method_52941(payload.yaw());
		}
	};

	private PokeBikeNetwork() {
	}

	public static void init() {
		// Handling is queued through context.queue rather than run directly in the receive
		// callback. It drops senders that are not class_3222 players and ids that do not resolve
		// to a BikeEntity.
		NetworkManager.registerReceiver(NetworkManager.Side.C2S, BIKE_INPUT_TYPE, BIKE_INPUT_CODEC, (payload, context) -> context.queue(() -> {
			class_1657 player = context.getPlayer();
			if (!(player instanceof class_3222 serverPlayer)) {
				return;
			}
			class_1297 entity = serverPlayer.method_37908().method_8469(payload.entityId());
			if (entity instanceof BikeEntity bike) {
				if (bike.method_5642() != serverPlayer) {
					return;
				}
				if (serverPlayer.method_5854() != bike) {
					return;
				}
				// Strafe and forward are clamped to the range -1 to 1, so a sent forward of 3.5
				// becomes 1.0; yaw is passed on exactly as sent.
				float strafe = class_3532.method_15363(payload.strafe(), -1.0F, 1.0F);
				float forward = class_3532.method_15363(payload.forward(), -1.0F, 1.0F);
				float yaw = payload.yaw();
				bike.setServerInput(strafe, forward, yaw);
			}
		}));
	}

	public static void sendBikeInput(int entityId, float strafe, float forward, float yaw) {
		NetworkManager.sendToServer(new BikeInputPayload(entityId, strafe, forward, yaw));
	}

	public record BikeInputPayload(int entityId, float strafe, float forward, float yaw) implements class_8710 {
		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return BIKE_INPUT_TYPE;
		}
	}
}
