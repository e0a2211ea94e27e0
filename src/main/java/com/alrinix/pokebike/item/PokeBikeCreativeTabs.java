/*
 * Registers one creative tab under its own deferred register in the "pokebike" namespace. The
 * tab's title comes from the itemGroup.pokebike translation key. Its icon is a new stack of the
 * red bike item. Its entry list holds the four bike items followed by the wrench. The icon and
 * entry lambdas read PokeBikeItems suppliers, so items must be registered by the time the tab
 * builds them.
 */
package com.alrinix.pokebike.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public final class PokeBikeCreativeTabs {
    private static final DeferredRegister<class_1761> TABS = DeferredRegister.create("pokebike", class_7924.field_44688);

    public static final RegistrySupplier<class_1761> POKEBIKE = TABS.register(
            "pokebike",
            () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47321(class_2561.method_43471("itemGroup.pokebike"))
                    .method_47320(() -> new class_1799(PokeBikeItems.RED_BIKE.get()))
                    .method_47317((parameters, output) -> {
                        // This order is the order the items appear in the tab; a new bike item
                        // must be added here as well as in PokeBikeItems.
                        output.method_45421(PokeBikeItems.RED_BIKE.get());
                        output.method_45421(PokeBikeItems.BLUE_BIKE.get());
                        output.method_45421(PokeBikeItems.YELLOW_BIKE.get());
                        output.method_45421(PokeBikeItems.GREEN_BIKE.get());
                        output.method_45421(PokeBikeItems.WRENCH.get());
                    })
                    .method_47324()
    );

    private PokeBikeCreativeTabs() {
    }

    /**
     * Must be called during setup for the tab to exist at all.
     */
    public static void register() {
        TABS.register();
    }
}
