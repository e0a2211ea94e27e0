/*
 * Holds the deferred register for the mod's items: four bike items and a wrench, each built on
 * fresh properties with method_7889(1). register() hands all five to the platform, and the
 * suppliers do not run before then. The bike entities, creative tab and client renderer setup all
 * read these fields through get().
 */
package com.alrinix.pokebike.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

public final class PokeBikeItems {
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("pokebike", class_7924.field_41197);

    /**
     * Each field is typed as plain class_1792, so code that needs the bike subclass must cast.
     */
    public static final RegistrySupplier<class_1792> RED_BIKE = ITEMS.register("red_bike",
            () -> new RedBikeItem(new class_1792.class_1793().method_7889(1)));
    public static final RegistrySupplier<class_1792> BLUE_BIKE = ITEMS.register("blue_bike",
            () -> new BlueBikeItem(new class_1792.class_1793().method_7889(1)));
    public static final RegistrySupplier<class_1792> YELLOW_BIKE = ITEMS.register("yellow_bike",
            () -> new YellowBikeItem(new class_1792.class_1793().method_7889(1)));
    public static final RegistrySupplier<class_1792> GREEN_BIKE = ITEMS.register("green_bike",
            () -> new GreenBikeItem(new class_1792.class_1793().method_7889(1)));
    public static final RegistrySupplier<class_1792> WRENCH = ITEMS.register("wrench",
            () -> new WrenchItem(new class_1792.class_1793().method_7889(1)));

    private PokeBikeItems() {
    }

    /**
     * Call this before anything calls get() on the fields above.
     */
    public static void register() {
        ITEMS.register();
    }
}
