/*
 * Holds the mod's server settings as a single static instance read from a pretty-printed JSON file
 * in the platform config folder. load does the first read and writes defaults when the file is
 * absent, while reload re-reads on demand and returns whether it succeeded so a command can
 * answer. Each read builds a fresh object, copies only the keys present, clamps values through
 * sanitize and then swaps the object in whole, so callers of get see either the old or the new
 * settings.
 */
package com.alrinix.pokebike.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.alrinix.pokebike.PokeBike;

import dev.architectury.platform.Platform;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class PokeBikeConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "pokebike-server.json";

    /**
     * Starts as defaults, so get never returns null, even before load runs or after a failed read.
     */
    private static PokeBikeConfig instance = new PokeBikeConfig();

    public boolean bikeFallDamageEnabled = true;
    public int bikeFallDamageNoDamageMaxBlocks = 4;
    public double bikeSpeedMultiplier = 1.0D;
    public boolean requireWrenchToPickupBike = true;
    public boolean bikeOwnershipEnabled = true;

    private PokeBikeConfig() {
    }

    public static PokeBikeConfig get() {
        return instance;
    }

    public static void load() {
        loadInternal(false);
    }

    public static boolean reload() {
        return loadInternal(true);
    }

    private static boolean loadInternal(boolean isReload) {
        Path configPath = Platform.getConfigFolder().resolve(FILE_NAME);

        if (Files.exists(configPath)) {
            try (BufferedReader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
                JsonObject json = GSON.fromJson(reader, JsonObject.class);
                // Gson gives null for an empty file, which skips to the final return: success on
                // first load, failure on reload.
                if (json != null) {
                    // A new default object means keys missing from the file fall back to defaults
                    // instead of keeping values from the previous load.
                    PokeBikeConfig loaded = new PokeBikeConfig();

                    if (json.has("bikeFallDamageEnabled")) {
                        loaded.bikeFallDamageEnabled = json.get("bikeFallDamageEnabled").getAsBoolean();
                    }

                    if (json.has("bikeFallDamageNoDamageMaxBlocks")) {
                        loaded.bikeFallDamageNoDamageMaxBlocks = json.get("bikeFallDamageNoDamageMaxBlocks").getAsInt();
                    }

                    if (json.has("bikeSpeedMultiplier")) {
                        loaded.bikeSpeedMultiplier = json.get("bikeSpeedMultiplier").getAsDouble();
                    }

                    if (json.has("requireWrenchToPickupBike")) {
                        loaded.requireWrenchToPickupBike = json.get("requireWrenchToPickupBike").getAsBoolean();
                    }

                    if (json.has("bikeOwnershipEnabled")) {
                        loaded.bikeOwnershipEnabled = json.get("bikeOwnershipEnabled").getAsBoolean();
                    }

                    loaded.sanitize();
                    instance = loaded;
                    if (isReload) {
                        PokeBike.LOGGER.info(
                                "Reloaded PokeBike server config: bikeFallDamageEnabled={}, bikeFallDamageNoDamageMaxBlocks={}, bikeSpeedMultiplier={}, requireWrenchToPickupBike={}, bikeOwnershipEnabled={}",
                                loaded.bikeFallDamageEnabled,
                                loaded.bikeFallDamageNoDamageMaxBlocks,
                                loaded.bikeSpeedMultiplier,
                                loaded.requireWrenchToPickupBike,
                                loaded.bikeOwnershipEnabled);
                    }
                    return true;
                }
            } catch (IOException | JsonParseException | IllegalStateException | NumberFormatException
                     | UnsupportedOperationException e) {
                // A value that can't be read as the expected type throws one of the caught
                // exceptions; instance is left unchanged, so the previous settings stay active.
                PokeBike.LOGGER.warn("Failed to load PokeBike config.", e);
                return false;
            }
        } else if (!isReload) {
            // Only the first load writes the file, here with the current defaults, so a reload
            // never recreates a deleted file.
            save(configPath, instance);
        }

        // A missing or empty file only counts as a failure when reloading.
        return !isReload;
    }

    private static void save(Path configPath, PokeBikeConfig config) {
        try {
            // Creating parent directories first lets the write succeed when the config folder
            // doesn't exist yet; an IO failure is only logged.
            Files.createDirectories(configPath.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            PokeBike.LOGGER.warn("Failed to save PokeBike config.", e);
        }
    }

    private void sanitize() {
        // Negative block counts clamp to 0, for example -3 becomes 0.
        if (bikeFallDamageNoDamageMaxBlocks < 0) {
            bikeFallDamageNoDamageMaxBlocks = 0;
        }

        // A multiplier of zero or below resets to 1.0, for example -0.5 becomes 1.0, while
        // positive values pass through with no upper bound.
        if (bikeSpeedMultiplier <= 0.0D) {
            bikeSpeedMultiplier = 1.0D;
        }
    }
}
