// Stand-in for Minecraft's recipe ingredient, so the mod can run here; not the real code.
package net.minecraft;

import java.util.List;

public record class_1856(List<class_1935> items) {
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(List.of(items));
    }

    public boolean test(class_1799 stack) {
        return !stack.method_7960() && items.stream().anyMatch(item -> item.asItem() == stack.getItem());
    }
}
