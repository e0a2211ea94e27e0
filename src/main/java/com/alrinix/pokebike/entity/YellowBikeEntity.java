/*
 * Yellow variant of BikeEntity that supplies only its own texture and item; all other behaviour
 * comes from the parent class.
 */
package com.alrinix.pokebike.entity;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.item.PokeBikeItems;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public final class YellowBikeEntity extends BikeEntity {
    public YellowBikeEntity(class_1299<? extends BikeEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    public class_2960 getBikeTexture() {
        // Resolved through PokeBike.id, so the texture must sit at this path in the mod's own
        // namespace.
        return PokeBike.id("textures/entity/yellow_bike.png");
    }

    @Override
    public class_1792 getBikeItem() {
        // Read through the supplier on every call, so PokeBikeItems must already be registered
        // when this is asked for.
        return PokeBikeItems.YELLOW_BIKE.get();
    }
}
