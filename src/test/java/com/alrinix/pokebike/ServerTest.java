/*
 * Tests the mod's server-side behaviour: config loading and sanitising, the reload command, the
 * recipes added at server start and after a data pack reload, the creative tab, and item tooltips.
 * JUnit builds a new test instance for each test method, so the host field's TestHost constructor
 * runs before each test. That constructor puts back the config written at first load. Because of
 * that, settings a test changes through PokeBikeConfig's shared state do not carry into the next
 * test.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrinix.pokebike.config.PokeBikeConfig;
import com.alrinix.pokebike.item.PokeBikeItems;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.registry.registries.DeferredRegister;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.ServerCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1869;
import net.minecraft.class_2561;
import net.minecraft.class_7710;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_8957;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ServerTest {
    private final TestHost host = new TestHost();

    @Test
    void loadingReadsThePresentKeysKeepsDefaultsForTheRestAndSanitises() throws Exception {
        // The loaded file holds only three keys. The -3 block count comes back as 0 and the zero
        // multiplier as 1.0, while the two keys it leaves out stay true.
        assertTrue(TestHost.config("{\"bikeFallDamageNoDamageMaxBlocks\": -3, \"bikeSpeedMultiplier\": 0,"
                + " \"requireWrenchToPickupBike\": false}"));

        PokeBikeConfig config = PokeBikeConfig.get();
        assertEquals(0, config.bikeFallDamageNoDamageMaxBlocks);
        assertEquals(1.0, config.bikeSpeedMultiplier);
        assertFalse(config.requireWrenchToPickupBike);
        assertTrue(config.bikeFallDamageEnabled);
        assertTrue(config.bikeOwnershipEnabled);
    }

    @Test
    void aMalformedFileLeavesTheSettingsInForce() throws Exception {
        // Sets 3.5 first, so the three failed loads below can be seen keeping it rather than
        // falling back to defaults.
        TestHost.config("{\"bikeSpeedMultiplier\": 3.5}");
        // Each failed load returns false: a truncated document, a string where a number belongs,
        // and an object where a boolean belongs.
        assertFalse(TestHost.config("{\"bikeSpeedMultiplier\": "));
        assertFalse(TestHost.config("{\"bikeFallDamageNoDamageMaxBlocks\": \"four\"}"));
        assertFalse(TestHost.config("{\"bikeOwnershipEnabled\": {}}"));
        assertEquals(3.5, PokeBikeConfig.get().bikeSpeedMultiplier);
    }

    /**
     * Runs the command through the host server's dispatcher as the given source and returns the
     * command's result.
     */
    private int reload(ServerCommandSource source) throws CommandSyntaxException {
        return host.server.runCommand("pokebike reload", source);
    }

    @Test
    void reloadRepliesToAnOperator() throws Exception {
        ServerCommandSource operator = new ServerCommandSource(2);
        // Written straight to disk instead of through TestHost.config, so only the command's own
        // reload can pick up 2.5.
        Files.writeString(TestHost.CONFIG_FILE, "{\"bikeSpeedMultiplier\": 2.5}");

        assertEquals(1, reload(operator));

        assertEquals(2.5, PokeBikeConfig.get().bikeSpeedMultiplier);
        assertEquals("PokeBike config reloaded.", operator.feedback.get(0).getString());
    }

    @Test
    void reloadFailsOnAMissingEmptyOrMalformedFileAndBelowLevelTwo() throws Exception {
        // Below level two the dispatcher throws rather than returning 0, because the literal's
        // requirement fails before any command runs.
        assertThrows(CommandSyntaxException.class, () -> reload(new ServerCommandSource(1)));

        // null deletes the file (missing), "" leaves it empty, and "[1, " leaves it malformed.
        for (String content : new String[] {null, "", "[1, "}) {
            // A fresh source on each pass, so errors.get(0) is this pass's error.
            ServerCommandSource operator = new ServerCommandSource(4);
            Files.deleteIfExists(TestHost.CONFIG_FILE);
            if (content != null) Files.writeString(TestHost.CONFIG_FILE, content);

            assertEquals(0, reload(operator));
            assertEquals("command.pokebike.reload.failed", operator.errors.get(0).key());
        }
    }

    @Test
    void serverStartAddsTheBikeAndWrenchRecipesAndKeepsTheOthersAndADataPackReloadAddsThemAgain() {
        // A server separate from the host's, so its recipe list holds only the one recipe added
        // before start.
        MinecraftServer server = new MinecraftServer();
        class_8786<?> existing = new class_8786<>(PokeBike.id("existing"), new class_1869("", class_7710.field_40251,
                class_8957.method_55086(Map.of('S', class_1856.method_8091(class_1802.field_8600)), new String[] {"S"}),
                new class_1799(class_1802.field_8226)));
        server.method_3772().method_20702(List.of(existing));

        server.start();

        List<class_8786<?>> recipes = new ArrayList<>(server.method_3772().method_8126());
        // Six is the existing recipe plus five that start adds.
        assertEquals(6, recipes.size());
        // The existing recipe stays first, so the mod's recipes are appended rather than replacing
        // the list.
        assertEquals(existing, recipes.get(0));
        class_1792 iron = class_1802.field_8620;
        class_1792 stick = class_1802.field_8600;
        // The grid is row-major, three cells per row: [-, iron, -], [-, stick, iron], [stick, -,
        // -].
        class_1799[] wrench = grid(null, iron, null, null, stick, iron, stick, null, null);
        assertEquals(PokeBikeItems.GREEN_BIKE.get(), server.method_3772().craft(grid(iron, class_1802.field_8175, iron,
                iron, class_1802.field_19057, iron, class_1802.field_8226, class_1802.field_8793, class_1802.field_8226)).getItem());
        assertEquals(PokeBikeItems.WRENCH.get(), server.method_3772().craft(wrench).getItem());

        server.reloadDataPacks();

        // After the reload the count is five: the existing recipe is gone, and the mod's five are
        // present once, not doubled.
        assertEquals(5, server.method_3772().method_8126().size());
        assertEquals(PokeBikeItems.WRENCH.get(), server.method_3772().craft(wrench).getItem());
    }

    /**
     * Maps null to the empty stack and every other item to a one-item stack, keeping the order of
     * the arguments.
     */
    private static class_1799[] grid(class_1792... items) {
        return Arrays.stream(items).map(item -> item == null ? class_1799.EMPTY : new class_1799(item)).toArray(class_1799[]::new);
    }

    @Test
    void theCreativeTabHoldsTheFiveItemsUnderItsTitleAndIcon() {
        // The tab is looked up by its id in what was registered under the creative-tab registry
        // key. The cast is needed because that map holds plain Objects.
        class_1761 tab = (class_1761) DeferredRegister.registered(class_7924.field_44688).get(PokeBike.id("pokebike"));

        assertEquals("PokeBike", tab.displayName().getString());
        assertEquals(PokeBikeItems.RED_BIKE.get(), tab.icon().getItem());
        // List equality, so the order of the five items in the tab is checked too.
        assertEquals(List.of(PokeBikeItems.RED_BIKE.get(), PokeBikeItems.BLUE_BIKE.get(), PokeBikeItems.YELLOW_BIKE.get(),
                PokeBikeItems.GREEN_BIKE.get(), PokeBikeItems.WRENCH.get()),
                tab.items().stream().map(class_1799::getItem).toList());
    }

    /**
     * Fills the tooltip lines the way the game asks for them, asserts that every line is gray, and
     * returns their translation keys in order.
     */
    private static List<String> tooltip(class_1792 item) {
        List<class_2561> lines = new ArrayList<>();
        item.method_7851(new class_1799(item), class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        lines.forEach(line -> assertEquals(class_124.field_1080, line.formatting()));
        return lines.stream().map(class_2561::key).toList();
    }

    @Test
    void tooltipsAreGrayAndTheWrenchOneFollowsTheConfig() throws Exception {
        // With the restored config, the bike shows a second line about the wrench.
        assertEquals(List.of("tooltip.pokebike.bike", "tooltip.pokebike.bike.wrench"), tooltip(PokeBikeItems.YELLOW_BIKE.get()));
        assertEquals(List.of("tooltip.pokebike.wrench"), tooltip(PokeBikeItems.WRENCH.get()));

        // Turning off the wrench requirement adds a line to the wrench's own tooltip; the next
        // test's TestHost puts the setting back.
        TestHost.config("{\"requireWrenchToPickupBike\": false}");

        assertEquals(List.of("tooltip.pokebike.wrench", "tooltip.pokebike.wrench.disabled"), tooltip(PokeBikeItems.WRENCH.get()));
    }
}
