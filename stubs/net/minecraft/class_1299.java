// Stand-in for Minecraft's entity type, so the mod can run here; not the real code.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, 0.6F, 1.8F, "minecraft:player");

    private final EntityFactory<T> factory;
    public final float width;
    public final float height;
    public final String id;

    private class_1299(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    @Override
    public String toString() {
        return id;
    }

    public interface EntityFactory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static final class class_1300<T extends class_1297> {
        private final EntityFactory<T> factory;
        private float width = 1.0F;
        private float height = 1.0F;

        private class_1300(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(EntityFactory<T> factory, class_1311 group) {
            // The spawn group is ignored here; Minecraft's builder keeps it on the type.
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            // The eye height is dropped in this stub, while Minecraft's builder stores it for the
            // type.
            return this;
        }

        public class_1300<T> method_27299(int trackingRange) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height, id);
        }
    }
}
