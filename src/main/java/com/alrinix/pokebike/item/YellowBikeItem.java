/*
 * Spawns a yellow bike entity through BikeSpawner when this GeckoLib-rendered item is used. Two
 * methods can spawn it: method_7836 does its own ray trace, and method_7884 works from the given
 * context. Both work out the spawn position the same way from a block hit. Both take one item from
 * the stack only after a successful spawn, only where level.field_9236 is false, and only if the
 * player's field_7477 flag is unset. GeckoLib reads the per-item cache and a lazily built
 * renderer.
 */
package com.alrinix.pokebike.item;

import com.alrinix.pokebike.client.render.YellowBikeItemRenderer;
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

public final class YellowBikeItem extends class_1792 implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public YellowBikeItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		// The provider creates its YellowBikeItemRenderer on the first getGeoItemRenderer call and
		// returns that same instance on every later call.
		consumer.accept(new GeoRenderProvider() {
			private YellowBikeItemRenderer renderer;

			@Nullable
			@Override
			public class_756 getGeoItemRenderer() {
				if (this.renderer == null) {
					this.renderer = new YellowBikeItemRenderer();
				}
				return this.renderer;
			}
		});
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		// Players not flagged by field_7476, and those for whom method_7325 holds, get the default
		// item behaviour, so no bike is placed for them.
		if (!player.method_31549().field_7476 || player.method_7325()) {
			return super.method_7836(level, player, hand);
		}
		// Only a hit of type field_1332 can lead to a spawn; any other result hands the held stack
		// back through method_22430.
		class_239 hitResult = method_7872(level, player, class_3959.class_242.field_1348);
		if (hitResult.method_17783() != class_239.class_240.field_1332) {
			return class_1271.method_22430(player.method_5998(hand));
		}
		class_3965 blockHit = (class_3965) hitResult;
		// The hit's block position shifted by method_10093 along its method_17780 value, the same
		// rule method_7884 uses.
		class_2338 spawnPos = blockHit.method_17777().method_10093(blockHit.method_17780());
		class_1269 result = BikeSpawner.spawnBike(PokeBikeEntities.YELLOW_BIKE.get(), level, spawnPos, player.method_36454(), player);
		if (result.method_23665() && !level.field_9236 && !player.method_31549().field_7477) {
			player.method_5998(hand).method_7934(1);
		}
		// Returned whether or not the spawn worked, with level.field_9236 as the method_29237
		// flag.
		return class_1271.method_29237(player.method_5998(hand), level.field_9236);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 level = context.method_8045();
		// With no method_8036 player there is no rotation or player to pass to BikeSpawner, so
		// nothing is spawned.
		if (context.method_8036() == null) {
			return class_1269.field_5811;
		}
		class_2338 spawnPos = context.method_8037().method_10093(context.method_8038());
		class_1269 result = BikeSpawner.spawnBike(PokeBikeEntities.YELLOW_BIKE.get(), level, spawnPos, context.method_8036().method_36454(), context.method_8036());
		if (result.method_23665() && !level.field_9236 && !context.method_8036().method_31549().field_7477) {
			context.method_8041().method_7934(1);
		}
		// Where level.field_9236 is true, field_5812 is returned regardless of the result from
		// spawnBike.
		return level.field_9236 ? class_1269.field_5812 : result;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
		// Both tooltip lines use field_1080 formatting and ignore the stack, context and flag.
		tooltip.add(class_2561.method_43471("tooltip.pokebike.bike").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tooltip.pokebike.bike.wrench").method_27692(class_124.field_1080));
	}
}
