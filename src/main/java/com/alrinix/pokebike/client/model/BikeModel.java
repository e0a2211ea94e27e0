/*
 * GeckoLib model for the bike entity. Geometry and animation are fixed files, but the texture is
 * asked of each entity, so one model serves whatever texture a bike reports.
 */
package com.alrinix.pokebike.client.model;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.entity.BikeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public final class BikeModel extends GeoModel<BikeEntity> {
    /**
     * Both constant identifiers are built once when the class loads and are shared by every bike.
     */
    private static final class_2960 MODEL = PokeBike.id("geo/red_bike.geo.json");
    private static final class_2960 ANIMATION = PokeBike.id("animations/red_bike.animation.json");

    @Override
    public class_2960 getModelResource(BikeEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(BikeEntity animatable) {
        // Only this lookup varies per instance, through the entity's getBikeTexture.
        return animatable.getBikeTexture();
    }

    @Override
    public class_2960 getAnimationResource(BikeEntity animatable) {
        return ANIMATION;
    }
}
