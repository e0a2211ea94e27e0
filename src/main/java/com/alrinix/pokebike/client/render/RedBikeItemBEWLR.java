/*
 * Draws the red bike item by rendering a real BikeEntity through the entity dispatcher instead of
 * an item model. One entity is created lazily, kept in cached, and rebuilt when the client level
 * changes. Both yaw fields are zeroed before each draw so it always faces one way, and each
 * display context gets its own offset and scale.
 */
package com.alrinix.pokebike.client.render;

import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.entity.PokeBikeEntities;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import net.minecraft.class_898;

public final class RedBikeItemBEWLR extends class_756 {
    /**
     * Reused across frames. It is bound to the level it was created in, which the check below
     * compares by identity.
     */
    private BikeEntity cached;

    public RedBikeItemBEWLR() {
        super(class_310.method_1551().method_31975(),
                class_310.method_1551().method_31974());
    }

    @Override
    public void method_3166(class_1799 stack, class_811 ctx, class_4587 poseStack, class_4597 buffer,
            int light, int overlay) {
        class_310 mc = class_310.method_1551();
        class_1937 level = mc.field_1687;
        // With no client level no entity can be made, so the item is not drawn at all.
        if (level == null) return;

        // A new level, by identity, forces a fresh entity so a stale one is not drawn.
        if (cached == null || cached.method_37908() != level) {
            cached = PokeBikeEntities.RED_BIKE.get().method_5883(level);
            // If creation yields null the item is skipped this frame, and creation is tried again
            // on the next call.
            if (cached == null) return;
        }

        poseStack.method_22903();

        // Unlike the GeckoLib item renderers there is no rotation here. For example, field_4317
        // lifts 0.85 and scales to 0.6.
        switch (ctx) {
            case field_4317 -> {
                poseStack.method_22904(0.5, 0.85, 0.5);
                poseStack.method_22905(0.60f, 0.60f, 0.60f);
            }
            case field_4318 -> {
                poseStack.method_22904(0.5, 0.35, 0.5);
                poseStack.method_22905(0.45f, 0.45f, 0.45f);
            }
            case field_4319 -> {
                poseStack.method_22904(0.5, 0.55, 0.5);
                poseStack.method_22905(0.55f, 0.55f, 0.55f);
            }
            default -> {
                poseStack.method_22904(0.5, 0.60, 0.5);
                poseStack.method_22905(0.55f, 0.55f, 0.55f);
            }
        }

        // Zeroing both the current and the previous yaw makes any interpolation between them come
        // out at 0 as well.
        cached.method_36456(0.0f);
        cached.field_5982 = 0.0f;

        class_898 dispatcher = mc.method_1561();
        // Drawn at the pose origin with yaw 0 and partial tick 1.0, so placement comes entirely
        // from the poseStack transforms above.
        dispatcher.method_3954(cached, 0.0, 0.0, 0.0, 0.0f, 1.0f, poseStack, buffer, light);

        poseStack.method_22909();
    }
}
