package com.alrinix.pokebike;

import com.alrinix.pokebike.config.PokeBikeConfig;
import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.item.PokeBikeItems;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.EntrypointLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Loads the mod once, as the host does, on a fresh config folder; each instance puts back the
 * config that load wrote, and is a started server with a floor at y = 0 and one player joined on
 * both sides, standing at (0.5, 1, 0.5).
 */
public final class TestHost {
    public static final Path CONFIG_FILE;
    public static final String WRITTEN_CONFIG;

    static {
        try {
            // A fresh temp folder, set before the load, so the load finds no config and writes its
            // own there.
            System.setProperty(Platform.GAME_DIR_PROPERTY, Files.createTempDirectory("pokebike").toString());
            EntrypointLoader.loadClient();
            CONFIG_FILE = Platform.getConfigFolder().resolve("pokebike-server.json");
            // Read after the load, so it holds the file that the load wrote.
            WRITTEN_CONFIG = Files.readString(CONFIG_FILE);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.overworld;
    public final class_310 client = class_310.method_1551();
    public final class_3222 player;

    public TestHost() {
        // Undoes any config a previous test wrote before this one builds its world.
        restoreConfig();
        // A floor 17 blocks wide and 33 long, reaching 24 blocks ahead in +z and 8 behind.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 24; z++) {
                world.setBlock(x, 0, z, class_1937.Block.SOLID);
            }
        }
        server.start();
        player = client.join(server);
        player.setPosition(0.5, 1.0, 0.5);
    }

    /** Writes the config file and reloads it; null deletes it first. */
    public static boolean config(String json) {
        try {
            if (json == null) Files.deleteIfExists(CONFIG_FILE);
            else Files.writeString(CONFIG_FILE, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return PokeBikeConfig.reload();
    }

    /** Puts back the file that the first load wrote, and its settings. */
    public static void restoreConfig() {
        config(WRITTEN_CONFIG);
    }

    /** The player, looking ahead and down, places a red bike at (0.5, 1.01, 2.5) and rides it. */
    public BikeEntity placeRedBike() {
        player.look(0.0F, 45.0F);
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(PokeBikeItems.RED_BIKE.get()));
        PokeBikeItems.RED_BIKE.get().method_7836(world, player, class_1268.MAIN_HAND);
        return onlyBike();
    }

    public BikeEntity onlyBike() {
        // Null when there is no bike; a second bike fails the test.
        return world.entities().stream().filter(BikeEntity.class::isInstance).map(BikeEntity.class::cast)
                .reduce((a, b) -> { throw new AssertionError("more than one bike"); }).orElse(null);
    }
}
