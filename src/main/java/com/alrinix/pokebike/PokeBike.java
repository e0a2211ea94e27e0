/*
 * Sets up the mod. init loads the config first and then runs each registrar in the fixed order
 * shown. id builds identifiers in the MOD_ID namespace, and every model and shadow asset path in
 * the client classes uses it.
 */
package com.alrinix.pokebike;

import com.alrinix.pokebike.command.PokeBikeCommands;
import com.alrinix.pokebike.config.PokeBikeConfig;
import com.alrinix.pokebike.entity.PokeBikeEntities;
import com.alrinix.pokebike.item.PokeBikeCreativeTabs;
import com.alrinix.pokebike.item.PokeBikeItems;
import com.alrinix.pokebike.network.PokeBikeNetwork;
import com.alrinix.pokebike.recipe.PokeBikeRecipes;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PokeBike {
    public static final String MOD_ID = "pokebike";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Holds only static members, so the private constructor blocks instances.
     */
    private PokeBike() {}

    public static void init() {
        PokeBikeConfig.load();

        PokeBikeEntities.register();
        PokeBikeItems.register();
        PokeBikeCreativeTabs.register();
        PokeBikeNetwork.init();
        PokeBikeRecipes.register();
        PokeBikeCommands.register();
    }

    /**
     * For example, id("geo/red_bike.geo.json") yields that path under the "pokebike" namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
