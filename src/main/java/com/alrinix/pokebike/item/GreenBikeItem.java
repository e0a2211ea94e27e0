/*
 * Green bike item: a GeckoLib item that places a GREEN_BIKE entity through BikeSpawner and shows
 * two tooltip lines. It places the entity either from a ray cast toward a block or from a direct
 * use on a block face. Each path takes the position next to the targeted face and passes the
 * player's method_36454() value and the player to spawnBike. A success shrinks the stack by one
 * only when level.field_9236 is false and the player's field_7477 flag is off. Item rendering uses
 * a GreenBikeItemRenderer created the first time it is requested.
 */
package com.alrinix.pokebike.item;

import com.alrinix.pokebike.client.render.GreenBikeItemRenderer;
import com.alrinix.pokebike.entity.BikeSpawner;
import com.alrinix.pokebike.entity.PokeBikeEntities;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_756;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class GreenBikeItem extends class_1792 implements GeoItem {
    /**
     * Created once per item instance with this item as owner and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GreenBikeItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Empty body: no animation controllers are registered for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Null until the first getGeoItemRenderer call builds it; the same instance is
            // returned from then on.
            private GreenBikeItemRenderer renderer;
            @Nullable
            @Override
            public class_756 getGeoItemRenderer() {
                if (this.renderer == null) {
                    this.renderer = new GreenBikeItemRenderer();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Without the field_7476 ability flag, or when method_7325() is true, the base behaviour
        // runs and no bike is spawned.
        if (!player.method_31549().field_7476 || player.method_7325()) {
            return super.method_7836(level, player, hand);
        }

        // A hit type other than field_1332 returns method_22430 with the stack left as it is.
        class_239 hitResult = method_7872(level, player, class_3959.class_242.field_1348);
        if (hitResult.method_17783() != class_239.class_240.field_1332) {
            return class_1271.method_22430(player.method_5998(hand));
        }

        class_3965 blockHit = (class_3965) hitResult;
        // Takes the hit block shifted by method_10093 along the hit face, matching how the
        // block-use path finds its spawn position.
        class_2338 spawnPos = blockHit.method_17777().method_10093(blockHit.method_17780());
        class_1269 result = BikeSpawner.spawnBike(
                PokeBikeEntities.GREEN_BIKE.get(),
                level,
                spawnPos,
                player.method_36454(),
                player
        );
        // One item is consumed only when spawnBike succeeds, level.field_9236 is false and
        // field_7477 is off.
        if (result.method_23665() && !level.field_9236 && !player.method_31549().field_7477) {
            player.method_5998(hand).method_7934(1);
        }
        // The held stack is read again so any shrink above shows in the returned holder.
        return class_1271.method_29237(player.method_5998(hand), level.field_9236);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // No player means no rotation or owner to pass, so it returns field_5811 without spawning.
        if (context.method_8036() == null) {
            return class_1269.field_5811;
        }

        // Uses the context's clicked position and face with the same neighbour rule as the
        // ray-cast path.
        class_2338 spawnPos = context.method_8037().method_10093(context.method_8038());
        class_1269 result = BikeSpawner.spawnBike(
                PokeBikeEntities.GREEN_BIKE.get(),
                level,
                spawnPos,
                context.method_8036().method_36454(),
                context.method_8036()
        );
        // Shrinks the context's stack under the same success, field_9236 and field_7477 conditions
        // as above.
        if (result.method_23665() && !level.field_9236 && !context.method_8036().method_31549().field_7477) {
            context.method_8041().method_7934(1);
        }
        // Returns field_5812 whenever level.field_9236 is true; otherwise it passes on the
        // spawner's own result.
        return level.field_9236 ? class_1269.field_5812 : result;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        // Two translation-key lines with class_124.field_1080 formatting; the second refers to the
        // wrench.
        tooltip.add(class_2561.method_43471("tooltip.pokebike.bike").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.pokebike.bike.wrench").method_27692(class_124.field_1080));
    }
}
