// Stand-in for Minecraft's command manager, so the mod can run here; not the real code.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class class_2170 {
    public static LiteralArgumentBuilder<ServerCommandSource> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }
}
