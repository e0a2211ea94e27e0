// Stand-in for Minecraft's world, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Blocks (solid, water or lava), entities with ids, stacks left on the ground, and the tick. */
public class class_1937 {
    public enum Block { SOLID, WATER, LAVA }

    public final boolean field_9236;
    private final Map<class_2338, Block> blocks;
    private final List<class_1297> entities = new ArrayList<>();
    public final List<class_1799> groundStacks = new ArrayList<>();

    public class_1937(boolean isClient, Map<class_2338, Block> blocks) {
        this.field_9236 = isClient;
        this.blocks = blocks;
    }

    public Map<class_2338, Block> blocks() {
        return blocks;
    }

    /** Sets a block; null makes it air. */
    public void setBlock(int x, int y, int z, Block block) {
        if (block == null) blocks.remove(new class_2338(x, y, z));
        else blocks.put(new class_2338(x, y, z), block);
    }

    public Block getBlock(class_2338 pos) {
        return blocks.get(pos);
    }

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    /** Spawns the entity; a client world refuses. */
    public boolean method_8649(class_1297 entity) {
        if (field_9236) return false;
        addEntity(entity);
        return true;
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    void remove(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> entities() {
        return List.copyOf(entities);
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) return entity;
        }
        return null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> test) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && test.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** True when the entity's box meets no solid block and no other entity's box. */
    public boolean method_17892(class_1297 entity) {
        class_238 box = entity.getBoundingBox();
        for (class_1297 other : entities) {
            if (other != entity && other.getBoundingBox().intersects(box)) return false;
        }
        return isFreeOfBlocks(box);
    }

    public boolean isFreeOfBlocks(class_238 box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
                    if (getBlock(new class_2338(x, y, z)) == Block.SOLID) return false;
                }
            }
        }
        return true;
    }

    /** Ticks each entity that rides nothing, then sets each passenger where its vehicle puts it. */
    public void tick() {
        for (class_1297 entity : entities()) {
            // Passengers are never ticked here, so their age and previous-tick fields stay put.
            // Minecraft ticks them through their vehicle.
            if (!entity.method_31481() && entity.method_5854() == null) entity.method_5773();
        }
        for (class_1297 entity : entities()) {
            class_1297 vehicle = entity.method_5854();
            if (vehicle != null) vehicle.method_5865(entity, class_1297::setPosition);
        }
    }
}
