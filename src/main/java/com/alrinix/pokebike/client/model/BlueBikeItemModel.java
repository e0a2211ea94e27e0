/*
 * GeckoLib model for the blue bike item. It reuses the red bike geometry and animation files and
 * differs from the other item models only in its texture path.
 */
package com.alrinix.pokebike.client.model;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.item.BlueBikeItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public final class BlueBikeItemModel extends GeoModel<BlueBikeItem> {
    @Override
    public class_2960 getModelResource(BlueBikeItem animatable) {
        // A new identifier is built on every call, unlike BikeModel, which keeps its identifiers
        // in static fields.
        return PokeBike.id("geo/red_bike.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BlueBikeItem animatable) {
        // This path alone sets the colour, so the texture has to fit the shared red bike
        // geometry's UV layout.
        return PokeBike.id("textures/entity/blue_bike.png");
    }

    @Override
    public class_2960 getAnimationResource(BlueBikeItem animatable) {
        return PokeBike.id("animations/red_bike.animation.json");
    }
}
