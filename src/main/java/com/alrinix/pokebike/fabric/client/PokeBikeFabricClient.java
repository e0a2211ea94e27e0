/*
 * Client entry point that sets up rendering for the four bike colours. For each bike item it
 * creates one renderer instance and registers a lambda with BuiltinItemRendererRegistry that
 * forwards all six arguments unchanged to that instance's method_3166. One renderer object
 * therefore serves every stack of that item. It then registers BikeRenderer::new for all four
 * entity entries. Every call reads a RegistrySupplier, so the common item and entity registers
 * must already be registered when this runs.
 */
package com.alrinix.pokebike.fabric.client;

import com.alrinix.pokebike.client.render.BikeRenderer;
import com.alrinix.pokebike.client.render.BlueBikeItemRenderer;
import com.alrinix.pokebike.client.render.GreenBikeItemRenderer;
import com.alrinix.pokebike.client.render.RedBikeItemRenderer;
import com.alrinix.pokebike.client.render.YellowBikeItemRenderer;
import com.alrinix.pokebike.entity.PokeBikeEntities;
import com.alrinix.pokebike.item.PokeBikeItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class PokeBikeFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Created once here and captured by the lambda below, so it is not rebuilt for each render
        // call.
        RedBikeItemRenderer redRenderer = new RedBikeItemRenderer();
        BuiltinItemRendererRegistry.INSTANCE.register(PokeBikeItems.RED_BIKE.get(), (stack, mode, matrices, vertexConsumers, light, overlay) ->
                redRenderer.method_3166(stack, mode, matrices, vertexConsumers, light, overlay));
        BlueBikeItemRenderer blueRenderer = new BlueBikeItemRenderer();
        BuiltinItemRendererRegistry.INSTANCE.register(PokeBikeItems.BLUE_BIKE.get(), (stack, mode, matrices, vertexConsumers, light, overlay) ->
                blueRenderer.method_3166(stack, mode, matrices, vertexConsumers, light, overlay));
        YellowBikeItemRenderer yellowRenderer = new YellowBikeItemRenderer();
        BuiltinItemRendererRegistry.INSTANCE.register(PokeBikeItems.YELLOW_BIKE.get(), (stack, mode, matrices, vertexConsumers, light, overlay) ->
                yellowRenderer.method_3166(stack, mode, matrices, vertexConsumers, light, overlay));
        GreenBikeItemRenderer greenRenderer = new GreenBikeItemRenderer();
        BuiltinItemRendererRegistry.INSTANCE.register(PokeBikeItems.GREEN_BIKE.get(), (stack, mode, matrices, vertexConsumers, light, overlay) ->
                greenRenderer.method_3166(stack, mode, matrices, vertexConsumers, light, overlay));

        // The same BikeRenderer constructor serves all four types; nothing passed here tells the
        // renderer which colour it is drawing.
        EntityRendererRegistry.register(PokeBikeEntities.RED_BIKE.get(), BikeRenderer::new);
        EntityRendererRegistry.register(PokeBikeEntities.BLUE_BIKE.get(), BikeRenderer::new);
        EntityRendererRegistry.register(PokeBikeEntities.YELLOW_BIKE.get(), BikeRenderer::new);
        EntityRendererRegistry.register(PokeBikeEntities.GREEN_BIKE.get(), BikeRenderer::new);
    }
}
