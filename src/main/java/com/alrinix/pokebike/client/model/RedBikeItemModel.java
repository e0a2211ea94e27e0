/*
 * GeckoLib model for the red bike item. It points at the same geometry and animation files as the
 * other item models, and its texture is red_bike.png.
 */
package com.alrinix.pokebike.client.model;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.item.RedBikeItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public final class RedBikeItemModel extends GeoModel<RedBikeItem> {
    @Override
    public class_2960 getModelResource(RedBikeItem animatable) {
        // A fresh identifier is made on every call, while BikeModel builds its identifiers once in
        // static fields.
        return PokeBike.id("geo/red_bike.geo.json");
    }

    @Override
    public class_2960 getTextureResource(RedBikeItem animatable) {
        // Only the texture path differs from the blue, green and yellow item models.
        return PokeBike.id("textures/entity/red_bike.png");
    }

    @Override
    public class_2960 getAnimationResource(RedBikeItem animatable) {
        return PokeBike.id("animations/red_bike.animation.json");
    }
}
