/*
 * Registers a server command tree rooted at the literal "pokebike" with a single "reload"
 * subcommand, gated by the requires predicate on the command source. The subcommand re-reads the
 * server config through PokeBikeConfig.reload and reports the outcome to the source using
 * translation keys.
 */
package com.alrinix.pokebike.command;

import com.alrinix.pokebike.config.PokeBikeConfig;

import dev.architectury.event.events.common.CommandRegistrationEvent;

import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class PokeBikeCommands {

    private PokeBikeCommands() {
    }

    public static void register() {
        CommandRegistrationEvent.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("pokebike")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("reload").executes(context -> {
                            boolean reloaded = PokeBikeConfig.reload();
                            if (reloaded) {
                                context.getSource().method_9226(() -> class_2561.method_43471("command.pokebike.reload.success"), false);
                                return 1;
                            }

                            // On failure an error message is sent instead of throwing, and 0 is
                            // returned as the command result, against 1 on success.
                            context.getSource().method_9213(class_2561.method_43471("command.pokebike.reload.failed"));
                            return 0;
                        }))));
    }
}
