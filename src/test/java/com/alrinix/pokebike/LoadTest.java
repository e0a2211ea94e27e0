/*
 * Checks loading the mod: the config written on first load holds exactly five default keys, the
 * bike types and items are registered in a fixed order, and the reload command returns 1 for a
 * level-4 source.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.registry.registries.DeferredRegister;

import java.util.List;

import net.minecraft.ServerCommandSource;
import net.minecraft.class_2960;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingTheModWritesDefaultsRegistersEverythingAndTheCommand() throws Exception {
        // Building a TestHost is what loads the mod and writes the config.
        TestHost host = new TestHost();

        JsonObject written = JsonParser.parseString(TestHost.WRITTEN_CONFIG).getAsJsonObject();
        // Exactly five keys, so no extra key slips into the defaults.
        assertEquals(5, written.size());
        assertEquals(true, written.get("bikeFallDamageEnabled").getAsBoolean());
        assertEquals(4, written.get("bikeFallDamageNoDamageMaxBlocks").getAsInt());
        assertEquals(1.0, written.get("bikeSpeedMultiplier").getAsDouble());
        assertEquals(true, written.get("requireWrenchToPickupBike").getAsBoolean());
        assertEquals(true, written.get("bikeOwnershipEnabled").getAsBoolean());

        // List.copyOf keeps the key set's iteration order, so registration order is checked too.
        assertEquals(List.of(id("red_bike"), id("blue_bike"), id("yellow_bike"), id("green_bike")),
                List.copyOf(DeferredRegister.registered(class_7924.field_41266).keySet()));
        assertEquals(List.of(id("red_bike"), id("blue_bike"), id("yellow_bike"), id("green_bike"), id("wrench")),
                List.copyOf(DeferredRegister.registered(class_7924.field_41197).keySet()));

        assertEquals(1, host.server.runCommand("pokebike reload", new ServerCommandSource(4)));
    }

    private static class_2960 id(String path) {
        // Ids come from PokeBike.id, so they are in the mod's namespace.
        return PokeBike.id(path);
    }
}
