// Stand-in for Minecraft's recipe manager, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class class_1863 {
    private List<class_8786<?>> recipes = new ArrayList<>();

    public Collection<class_8786<?>> method_8126() {
        return List.copyOf(recipes);
    }

    /** Replaces the whole set. */
    public void method_20702(Iterable<class_8786<?>> recipes) {
        List<class_8786<?>> replaced = new ArrayList<>();
        recipes.forEach(replaced::add);
        this.recipes = replaced;
    }

    /** The result of the first shaped recipe that the 3x3 grid matches, else an empty stack. */
    public class_1799 craft(class_1799[] grid) {
        for (class_8786<?> entry : recipes) {
            // Shapeless recipes never match here, unlike Minecraft.
            if (entry.value() instanceof class_1869 recipe && recipe.pattern().matches(grid)) return recipe.result();
        }
        return class_1799.EMPTY;
    }
}
