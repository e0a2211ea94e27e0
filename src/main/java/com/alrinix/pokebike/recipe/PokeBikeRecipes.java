/*
 * Adds four bike recipes and a wrench recipe to the server's recipe manager in code rather than
 * from data files. This runs after the server starts and after each successful data pack reload.
 * Each time, injectRecipes copies the manager's current recipes, appends the five built ones and
 * hands the combined list back through method_20702.
 */
package com.alrinix.pokebike.recipe;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.item.PokeBikeItems;

import dev.architectury.event.events.common.LifecycleEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_1869;
import net.minecraft.class_2960;
import net.minecraft.class_7710;
import net.minecraft.class_8786;
import net.minecraft.class_8957;
import net.minecraft.server.MinecraftServer;

public final class PokeBikeRecipes {
	private PokeBikeRecipes() {
	}

	public static void register() {
		LifecycleEvent.SERVER_STARTED.register(server -> injectRecipes(server.method_3772()));
		// A data pack reload gives the server a new recipe manager, so they are added to it again; a
		// failed reload keeps the old manager, which still holds them.
		ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
			if (success) {
				injectRecipes(server.method_3772());
			}
		});
	}

	private static void injectRecipes(class_1863 recipeManager) {
		// Starting from a copy of method_8126 means the list passed back holds the existing
		// recipes as well as the five new ones.
		List<class_8786<?>> recipes = new ArrayList<>(recipeManager.method_8126());
		recipes.add(buildBikeRecipe("red_bike", class_1802.field_19058, PokeBikeItems.RED_BIKE.get()));
		recipes.add(buildBikeRecipe("blue_bike", class_1802.field_19055, PokeBikeItems.BLUE_BIKE.get()));
		recipes.add(buildBikeRecipe("green_bike", class_1802.field_19057, PokeBikeItems.GREEN_BIKE.get()));
		recipes.add(buildBikeRecipe("yellow_bike", class_1802.field_19048, PokeBikeItems.YELLOW_BIKE.get()));
		recipes.add(buildWrenchRecipe());
		recipeManager.method_20702(recipes);
	}

	private static class_8786<class_1869> buildBikeRecipe(String id, class_1792 wool, class_1792 result) {
		// Every bike uses this same key except for W, which is the wool item given for that bike;
		// Map.of rejects duplicate keys, so each pattern letter may appear only once.
		Map<Character, class_1856> key = Map.of('I', class_1856.method_8091(class_1802.field_8620), 'S', class_1856.method_8091(class_1802.field_8175), 'B', class_1856.method_8091(class_1802.field_8226),
				'R', class_1856.method_8091(class_1802.field_8793), 'W', class_1856.method_8091(wool));
		class_8957 pattern = class_8957.method_55086(key, new String[] {"ISI", "IWI", "BRB"});
		class_2960 recipeId = PokeBike.id(id);
		// Each recipe gets an empty group string and category field_40251, and yields a stack of
		// the given result item.
		class_1869 recipe = new class_1869("", class_7710.field_40251, pattern, new class_1799(result));
		return new class_8786<>(recipeId, recipe);
	}

	private static class_8786<class_1869> buildWrenchRecipe() {
		Map<Character, class_1856> key = Map.of('I', class_1856.method_8091(class_1802.field_8620), 'S', class_1856.method_8091(class_1802.field_8600));
		class_8957 pattern = class_8957.method_55086(key, new String[] {" I ", " SI", "S  "});
		class_2960 recipeId = PokeBike.id("wrench");
		class_1869 recipe = new class_1869("", class_7710.field_40251, pattern, new class_1799(PokeBikeItems.WRENCH.get()));
		return new class_8786<>(recipeId, recipe);
	}
}
