// Stand-in for Minecraft's entity data tracker, so the mod can run here; not the real code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * Owner and type are ignored here, whereas Minecraft gives each key an id counted per owner
     * class.
     */
    public static <T> class_2940<T> method_12791(Class<?> owner, Class<T> type) {
        return new class_2940<>();
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        values.put(data, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values.get(data);
    }

    public static final class class_9222 {
        private final class_2945 tracker;

        public class_9222(class_2945 tracker) {
            this.tracker = tracker;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            tracker.values.put(data, value);
            return this;
        }
    }
}
