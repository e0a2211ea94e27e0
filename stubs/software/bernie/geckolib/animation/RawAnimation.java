// Stand-in for GeckoLib's animation description, so the mod can run here; not the real code.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

/** The named animations to play in order, each marked when it loops. */
public final class RawAnimation {
    public final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String name) {
        // Stores a marked name, not GeckoLib's looping stage object.
        stages.add(name + " (loop)");
        return this;
    }
}
