/*
 * Blue variant of the bike, with the same entity behaviour but its own texture; pickup returns the
 * blue bike item because BikeEntity builds the returned stack from getBikeItem.
 */
package com.alrinix.pokebike.entity;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.item.PokeBikeItems;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public final class BlueBikeEntity extends BikeEntity {

    public BlueBikeEntity(class_1299<? extends BikeEntity> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public class_2960 getBikeTexture() {
        return PokeBike.id("textures/entity/blue_bike.png");
    }

    @Override
    public class_1792 getBikeItem() {
        return PokeBikeItems.BLUE_BIKE.get();
    }
}
