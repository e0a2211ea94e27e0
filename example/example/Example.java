/*
 * Runs the mod end to end as a demo. It loads the client entrypoints, builds a server with a solid
 * floor, starts it and joins one player, then prints the config and the registry keys. The player
 * uses a red bike item while looking down, and the bike that appears is found again by scanning
 * the overworld's entities. The local client's forward input is then held for 20 client/server
 * tick pairs, the player dismounts and clicks the bike with the wrench, and finally the reload
 * command runs from a level-4 source. Each stage needs the one before: the bike must exist before
 * it is driven, and it must be free of riders before the wrench pick-up.
 */
package example;

import com.alrinix.pokebike.config.PokeBikeConfig;
import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.item.PokeBikeItems;

import dev.architectury.platform.Platform;
import dev.architectury.registry.registries.DeferredRegister;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.loader.EntrypointLoader;
import net.minecraft.ServerCommandSource;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** Loads the mod as the host does, starts a server with one player, and walks through its jobs. */
public final class Example {
    public static void main(String[] args) throws Exception {
        // The mod must be initialised here, before anything below reads PokeBikeItems or the
        // registries.
        System.out.println("Loaded mods: " + EntrypointLoader.loadClient());

        MinecraftServer server = new MinecraftServer();
        // The floor is 21 by 41 blocks, 861 in all, and reaches further along +z because the bike
        // is driven that way at yaw 0. RidingTest sees forward input move z from 2.5 to 6.0 in 5
        // ticks.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 30; z++) {
                server.overworld.setBlock(x, 0, z, class_1937.Block.SOLID);
            }
        }
        server.start();
        class_310 client = class_310.method_1551();
        // join hands back the server-side player, which every later step acts on.
        class_3222 player = client.join(server);

        // The config is read after start, and the five fields printed are the five keys LoadTest
        // expects in the written file.
        PokeBikeConfig config = PokeBikeConfig.get();
        System.out.println("Config file: " + Platform.getConfigFolder().resolve("pokebike-server.json").toAbsolutePath().normalize());
        System.out.printf("  bikeFallDamageEnabled=%s bikeFallDamageNoDamageMaxBlocks=%d bikeSpeedMultiplier=%s"
                        + " requireWrenchToPickupBike=%s bikeOwnershipEnabled=%s%n",
                config.bikeFallDamageEnabled, config.bikeFallDamageNoDamageMaxBlocks, config.bikeSpeedMultiplier,
                config.requireWrenchToPickupBike, config.bikeOwnershipEnabled);
        // LoadTest checks the printed key sets: four bike ids in this map, and the same four plus
        // the wrench in the next.
        System.out.println("Bike types: " + DeferredRegister.registered(class_7924.field_41266).keySet());
        System.out.println("Items: " + DeferredRegister.registered(class_7924.field_41197).keySet());

        // Place a red bike on the floor ahead, looking down at it.
        player.setPosition(0.5, 1.0, 0.5);
        // Yaw 0 and a 45 degree downward pitch make the ray hit the floor ahead of the player,
        // which is where the bike is placed.
        player.look(0.0F, 45.0F);
        // The stack must be in the main hand because method_7836 uses that hand's stack and spends
        // it; PlacingTest sees the count drop to 0.
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(PokeBikeItems.RED_BIKE.get()));
        // Used in the air, this places the bike, records the player as owner and seats them, as
        // the print below checks.
        PokeBikeItems.RED_BIKE.get().method_7836(server.overworld, player, class_1268.MAIN_HAND);
        // orElseThrow ends the demo if the placement produced no BikeEntity.
        BikeEntity bike = server.overworld.entities().stream().filter(BikeEntity.class::isInstance)
                .map(BikeEntity.class::cast).findFirst().orElseThrow();
        // The owner is read back from the saved "Owner" tag, and the rider check compares
        // identity.
        System.out.println("Placed bike at " + bike.method_19538() + ", owner is the player: "
                + player.method_5667().equals(bike.save().method_25926("Owner"))
                + ", rider is the player: " + (bike.method_31483() == player)
                + ", red bikes left in hand: " + player.method_5998(class_1268.MAIN_HAND).getCount());

        // Drive it forward through the local player's input.
        class_1297 clientBike = client.trackEntity(bike);
        System.out.println("Start: " + bike.method_19538());
        // The ride is driven from the client side; the bike is never moved directly.
        client.player.field_6250 = 1.0F;
        // Each pair ticks the client before the server, the same order RidingTest uses to move the
        // bike 0.7 blocks per pair.
        for (int tick = 0; tick < 20; tick++) {
            client.tick();
            server.tick();
        }
        client.player.field_6250 = 0.0F;
        // The client copy is printed so it can be compared with the server bike; RidingTest
        // asserts the two positions are equal.
        System.out.println("After 20 ticks: " + bike.method_19538() + " (client copy at " + clientBike.method_19538() + ")");

        // Get off, then pick the bike up with the wrench.
        player.stopRiding();
        // RidingTest shows a dismounted rider is put on a free block next to the bike.
        System.out.println("Dismounted at " + player.method_19538());
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(PokeBikeItems.WRENCH.get()));
        // With the default requireWrenchToPickupBike=true, only this wrench click picks the bike
        // up.
        bike.method_5688(player, class_1268.MAIN_HAND);
        // Each non-empty stack is named by scanning the registered item entries for an identical
        // item. A stack whose item is not in that map makes orElseThrow throw.
        System.out.println("Bike removed: " + bike.method_31481() + ", inventory: " + Arrays.stream(player.inventory)
                .filter(stack -> !stack.method_7960())
                .map(stack -> DeferredRegister.registered(class_7924.field_41197).entrySet().stream()
                        .filter(entry -> entry.getValue() == stack.getItem()).findFirst().orElseThrow().getKey().toString())
                .collect(Collectors.toList()));

        // Reload the config as an operator.
        ServerCommandSource operator = new ServerCommandSource(4);
        // LoadTest expects 1 from this command for a level-4 source; any messages it sends back
        // land in operator.feedback.
        int result = server.runCommand("pokebike reload", operator);
        System.out.println("/pokebike reload returned " + result + ": "
                + operator.feedback.stream().map(class_2561::getString).collect(Collectors.joining("; ")));
    }
}
