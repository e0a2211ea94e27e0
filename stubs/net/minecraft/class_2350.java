// Stand-in for Minecraft's block face direction, so the mod can run here; not the real code.
package net.minecraft;

import java.util.List;

public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int dx;
    public final int dy;
    public final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public static final class class_2353 {
        /** The horizontal directions, in a fixed order. */
        public static final List<class_2350> field_11062 = List.of(NORTH, EAST, SOUTH, WEST);
    }
}
