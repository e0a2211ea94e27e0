/*
 * Places a bike entity of the given type at the bottom centre of a block, facing the given yaw,
 * and seats the placer on it. It returns field_5814 without spawning when the type yields no
 * entity, the space check fails or the level refuses the entity; otherwise a player placer is made
 * owner when ownership is enabled, is mounted with force, and field_21466 is returned.
 */
package com.alrinix.pokebike.entity;

import com.alrinix.pokebike.config.PokeBikeConfig;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public final class BikeSpawner {
    private static final double SPAWN_OFFSET = 0.01;

    private BikeSpawner() {}

    public static class_1269 spawnBike(class_1299<? extends BikeEntity> bikeType,
                                       class_1937 level,
                                       class_2338 pos,
                                       float yaw,
                                       class_1309 placer) {
        BikeEntity bike = bikeType.method_5883(level);
        if (bike == null) {
            return class_1269.field_5814;
        }

        // Raised 0.01 above the block's bottom centre, so for block (2, 64, -3) the bike starts at
        // (2.5, 64.01, -2.5).
        class_243 spawnLocation = class_243.method_24955(pos).method_1031(0.0D, SPAWN_OFFSET, 0.0D);
        bike.method_5808(spawnLocation.field_1352, spawnLocation.field_1351, spawnLocation.field_1350, yaw, 0.0F);

        if (!level.method_17892(bike)) {
            return class_1269.field_5814;
        }

        // A client world refuses the bike, and the placer is then not mounted on it.
        if (!level.method_8649(bike)) {
            return class_1269.field_5814;
        }
        if (placer instanceof class_1657 player) {
            if (PokeBikeConfig.get().bikeOwnershipEnabled) {
                bike.assignOwner(player);
            }
            player.method_5873(bike, true);
        }

        return class_1269.field_21466;
    }
}
