// Stand-in for Minecraft's shaped recipe pattern, so the mod can run here; not the real code.
package net.minecraft;

import java.util.Map;

public record class_8957(Map<Character, class_1856> key, String[] rows) {
    public static class_8957 method_55086(Map<Character, class_1856> key, String[] rows) {
        return new class_8957(key, rows);
    }

    /** True when the 3x3 grid (row by row) holds the pattern, with empty stacks for its spaces. */
    public boolean matches(class_1799[] grid) {
        // Top-left and unmirrored only, unlike Minecraft, which tries every offset and the mirror.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                char symbol = row < rows.length && column < rows[row].length() ? rows[row].charAt(column) : ' ';
                class_1799 stack = grid[row * 3 + column];
                boolean fits = symbol == ' ' ? stack.method_7960() : key.get(symbol).test(stack);
                if (!fits) return false;
            }
        }
        return true;
    }
}
