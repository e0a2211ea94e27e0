/*
 * A plain item with no use behaviour of its own; it only adds tooltip lines. It always adds the
 * "tooltip.pokebike.wrench" line. It adds a second line when requireWrenchToPickupBike in the
 * current PokeBikeConfig is false.
 */
package com.alrinix.pokebike.item;

import com.alrinix.pokebike.config.PokeBikeConfig;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public final class WrenchItem extends class_1792 {
    public WrenchItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("tooltip.pokebike.wrench").method_27692(class_124.field_1080));
        // The config is read through PokeBikeConfig.get() each time the tooltip is built, not
        // stored in the item, so the second line follows the current setting.
        if (!PokeBikeConfig.get().requireWrenchToPickupBike) {
            tooltip.add(class_2561.method_43471("tooltip.pokebike.wrench.disabled").method_27692(class_124.field_1080));
        }
    }
}
