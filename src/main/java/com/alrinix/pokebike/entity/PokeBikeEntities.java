/*
 * Declares one deferred register for class_1299 entries under the "pokebike" namespace and adds
 * four bike entries to it: red, blue, yellow and green. Each entry is a supplier that runs only
 * after the register is handed to the platform. All four builders share the same numeric settings
 * and the same class_1311 category, and differ only in constructor and registry path. The
 * resourceKey helper turns that same path into the string passed to method_5905. register() must
 * run during setup before any get() on these fields, since the bike items and the client renderer
 * setup both read them.
 */
package com.alrinix.pokebike.entity;

import com.alrinix.pokebike.PokeBike;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class PokeBikeEntities {
    /**
     * Shared by all four entries; nothing reaches the game registry until register() passes it on.
     */
    private static final DeferredRegister<class_1299<?>> ENTITIES = DeferredRegister.create("pokebike", class_7924.field_41266);

    /**
     * Every builder uses 1.3f/1.4f, 0.9f and 10, so a change meant for all bikes must be repeated
     * in each of the four blocks.
     */
    public static final RegistrySupplier<class_1299<BikeEntity>> RED_BIKE = ENTITIES.register("red_bike",
            () -> class_1299.class_1300.method_5903(BikeEntity::new, class_1311.field_17715)
                    .method_17687(1.3f, 1.4f)
                    .method_55687(0.9f)
                    .method_27299(10)
                    .method_5905(resourceKey("red_bike").method_29177().toString()));
    public static final RegistrySupplier<class_1299<BlueBikeEntity>> BLUE_BIKE = ENTITIES.register("blue_bike",
            () -> class_1299.class_1300.method_5903(BlueBikeEntity::new, class_1311.field_17715)
                    .method_17687(1.3f, 1.4f)
                    .method_55687(0.9f)
                    .method_27299(10)
                    .method_5905(resourceKey("blue_bike").method_29177().toString()));
    public static final RegistrySupplier<class_1299<YellowBikeEntity>> YELLOW_BIKE = ENTITIES.register("yellow_bike",
            () -> class_1299.class_1300.method_5903(YellowBikeEntity::new, class_1311.field_17715)
                    .method_17687(1.3f, 1.4f)
                    .method_55687(0.9f)
                    .method_27299(10)
                    .method_5905(resourceKey("yellow_bike").method_29177().toString()));
    public static final RegistrySupplier<class_1299<GreenBikeEntity>> GREEN_BIKE = ENTITIES.register("green_bike",
            () -> class_1299.class_1300.method_5903(GreenBikeEntity::new, class_1311.field_17715)
                    .method_17687(1.3f, 1.4f)
                    .method_55687(0.9f)
                    .method_27299(10)
                    .method_5905(resourceKey("green_bike").method_29177().toString()));

    private PokeBikeEntities() {
    }

    /**
     * Must be called once during common setup; calling get() on a field above before this runs has
     * nothing registered behind it.
     */
    public static void register() {
        ENTITIES.register();
    }

    /**
     * Builds a key in the same registry as ENTITIES; for path "red_bike" the key's method_29177()
     * is PokeBike.id("red_bike"). Keep the path equal to the name given to ENTITIES.register so
     * both strings match.
     */
    private static class_5321<class_1299<?>> resourceKey(String path) {
        return class_5321.method_29179(class_7924.field_41266, PokeBike.id(path));
    }
}
