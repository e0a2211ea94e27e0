package com.alrinix.pokebike.fabric;

import com.alrinix.pokebike.PokeBike;

import net.fabricmc.api.ModInitializer;

/**
 * Common entry point; runs before the client one, so every registry is filled by the time the
 * client asks for it.
 */
public final class PokeBikeFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // The client entry point relies on this having run first.
        PokeBike.init();
    }
}
