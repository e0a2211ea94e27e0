// Stand-in for Minecraft's player, so the mod can run here; not the real code.
package net.minecraft;

import java.util.Arrays;
import java.util.UUID;

public class class_1657 extends class_1309 {
    public static final double EYE_HEIGHT = 1.62;

    private final class_1656 abilities = new class_1656();
    public final class_1799[] inventory = new class_1799[36];
    public boolean spectator;
    /** The local player of this client. */
    public boolean mainPlayer;
    public int permissionLevel;

    public class_1657(class_1937 world, UUID uuid) {
        super(class_1299.PLAYER, world);
        this.uuid = uuid;
        Arrays.fill(inventory, class_1799.EMPTY);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_7340() {
        return mainPlayer;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    /** Turns body, head and view together. */
    public void look(float yaw, float pitch) {
        method_36456(yaw);
        method_5847(yaw);
        method_5636(yaw);
        setPitch(pitch);
    }

    public class_243 eyePos() {
        return method_19538().method_1031(0, EYE_HEIGHT, 0);
    }

    /** Puts the stack into the first empty slot; false when every slot is taken. */
    public boolean method_7270(class_1799 stack) {
        // Never merges into a matching stack, unlike Minecraft, which fills such stacks before
        // empty slots.
        for (int slot = 0; slot < inventory.length; slot++) {
            if (inventory[slot].method_7960()) {
                inventory[slot] = stack;
                return true;
            }
        }
        return false;
    }

    /** Leaves the stack on the ground at the player. */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        method_37908().groundStacks.add(stack);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_2487 tag) {
    }

    @Override
    protected void method_5749(class_2487 tag) {
    }
}
