// Stand-in for Minecraft's command source, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Who runs a command, at which permission level; keeps the feedback and errors sent to it. */
public final class ServerCommandSource {
    private final int permissionLevel;
    public final List<class_2561> feedback = new ArrayList<>();
    public final List<class_2561> errors = new ArrayList<>();

    public ServerCommandSource(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /**
     * broadcastToOps is ignored here; feedback is only recorded.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        feedback.add(text.get());
    }

    public void method_9213(class_2561 text) {
        errors.add(text);
    }
}
