// Stand-in for Minecraft's entity, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Position, velocity, riding, movement with block collisions, fluids, falls and saving. */
public abstract class class_1297 {
    private static int nextId = 1;

    private int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    public double field_6038;
    public double field_5971;
    public double field_5989;
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    private class_243 velocity = class_243.field_1353;
    public boolean field_6007;
    public int field_6012;
    public final class_2945 field_6011 = new class_2945();
    public boolean onGround;
    public float fallDistance;
    private boolean removed;
    private boolean invisible;
    private boolean sneaking;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693(new class_2945.class_9222(field_6011));
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5652(class_2487 tag);

    protected abstract void method_5749(class_2487 tag);

    /**
     * Only the subclass data from method_5652 goes into the tag in this stub; Minecraft's entity
     * save also writes position, motion, rotation and UUID.
     */
    public class_2487 save() {
        class_2487 tag = new class_2487();
        method_5652(tag);
        return tag;
    }

    public void load(class_2487 tag) {
        method_5749(tag);
    }

    /** Base tick: the previous-tick fields take the current values, and the age goes up. */
    public void method_5773() {
        // This stub's tick only copies the previous values and counts age; Minecraft's also
        // updates fluid state and burning.
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
    }

    public int method_5628() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        field_6038 = x;
        field_5971 = y;
        field_5989 = z;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public class_2338 method_24515() {
        return class_2338.containing(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /** The yaw between the last tick and this one. */
    public float method_5705(float tickDelta) {
        return tickDelta == 1.0F ? yaw : class_3532.method_17821(tickDelta, field_5982, yaw);
    }

    public void method_5636(float bodyYaw) {
    }

    public void method_5847(float headYaw) {
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    /** True while standing on a block. */
    public boolean method_5740() {
        return onGround;
    }

    public float method_17682() {
        return type.height;
    }

    public float method_49476() {
        return 0.0F;
    }

    public class_238 getBoundingBox() {
        double half = type.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public boolean method_5767() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5816() {
        // Only the block at the entity's position is tested here, for water and for lava below;
        // Minecraft checks fluids across the bounding box.
        return world.getBlock(method_24515()) == class_1937.Block.WATER;
    }

    public boolean method_5771() {
        return world.getBlock(method_24515()) == class_1937.Block.LAVA;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
        world.remove(this);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    public boolean method_30949(class_1297 other) {
        return false;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Moves by the given amount, Y first, then X, then Z, each stopped by solid blocks; a blocked
     * horizontal move on the ground climbs up to method_49476() blocks. Keeps on-ground and the fall
     * distance, and on landing after a fall calls method_5747.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        // Only full solid cubes stop the move in this stub; Minecraft also collides with block
        // shapes, entity collision boxes and the world border.
        class_238 box = getBoundingBox();
        double[] moved = collide(box, movement.field_1352, movement.field_1351, movement.field_1350);
        boolean blockedSideways = moved[0] != movement.field_1352 || moved[2] != movement.field_1350;
        boolean landing = onGround || (movement.field_1351 < 0 && moved[1] != movement.field_1351);
        if (blockedSideways && landing && method_49476() > 0) {
            double[] stepped = collide(box, movement.field_1352, method_49476(), movement.field_1350);
            stepped[1] += clip(box.offset(stepped[0], stepped[1], stepped[2]), 1, -stepped[1]);
            if (stepped[0] * stepped[0] + stepped[2] * stepped[2] > moved[0] * moved[0] + moved[2] * moved[2]) {
                moved = stepped;
            }
        }
        setPosition(x + moved[0], y + moved[1], z + moved[2]);
        velocity = new class_243(moved[0] != movement.field_1352 ? 0 : velocity.field_1352,
                moved[1] != movement.field_1351 ? 0 : velocity.field_1351,
                moved[2] != movement.field_1350 ? 0 : velocity.field_1350);
        // On the ground here means not moving up with a solid block within 0.001 below; Minecraft
        // sets it only when a downward move was cut short.
        onGround = movement.field_1351 <= 0 && clip(getBoundingBox(), 1, -0.001) > -0.001;
        if (moved[1] < 0) fallDistance -= (float) moved[1];
        if (onGround && fallDistance > 0) {
            float fallen = fallDistance;
            fallDistance = 0;
            method_5747(fallen, 1.0F, new class_1282(class_8111.field_42347));
        }
    }

    private double[] collide(class_238 box, double dx, double dy, double dz) {
        // Y is clipped first and X always before Z here; Minecraft clips Z before X when the Z
        // move is larger.
        dy = clip(box, 1, dy);
        box = box.offset(0, dy, 0);
        dx = clip(box, 0, dx);
        box = box.offset(dx, 0, 0);
        dz = clip(box, 2, dz);
        return new double[] {dx, dy, dz};
    }

    /** How far the box can move along one axis (0 X, 1 Y, 2 Z) before it meets a solid block. */
    private double clip(class_238 box, int axis, double delta) {
        double[] min = {box.minX(), box.minY(), box.minZ()};
        double[] max = {box.maxX(), box.maxY(), box.maxZ()};
        double[] from = min.clone();
        double[] to = max.clone();
        from[axis] += Math.min(0, delta);
        to[axis] += Math.max(0, delta);
        for (int bx = (int) Math.floor(from[0]); bx < to[0]; bx++) {
            for (int by = (int) Math.floor(from[1]); by < to[1]; by++) {
                for (int bz = (int) Math.floor(from[2]); bz < to[2]; bz++) {
                    if (world.getBlock(new class_2338(bx, by, bz)) != class_1937.Block.SOLID) continue;
                    double[] block = {bx, by, bz};
                    boolean overlaps = true;
                    for (int other = 0; other < 3; other++) {
                        if (other != axis && (block[other] >= max[other] || block[other] + 1 <= min[other])) overlaps = false;
                    }
                    if (!overlaps) continue;
                    if (delta > 0 && block[axis] >= max[axis] - 1.0E-7) {
                        delta = Math.min(delta, block[axis] - max[axis]);
                    } else if (delta < 0 && block[axis] + 1 <= min[axis] + 1.0E-7) {
                        delta = Math.max(delta, block[axis] + 1 - min[axis]);
                    }
                }
            }
        }
        return delta;
    }

    // Riding

    public boolean method_5804(class_1297 vehicle) {
        return method_5873(vehicle, false);
    }

    /** Forced riding skips this entity's method_5860 and the vehicle's method_5818. */
    public boolean method_5873(class_1297 vehicle, boolean force) {
        if (vehicle == this.vehicle) return false;
        // Unlike Minecraft, nothing here stops an entity from mounting a vehicle that already
        // rides it, directly or through other riders.
        if (!force && (!method_5860(vehicle) || !vehicle.method_5818(this))) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** Calls the vehicle's method_5793, then puts a living passenger where method_24829 says. */
    public void stopRiding() {
        class_1297 old = vehicle;
        if (old == null) return;
        vehicle = null;
        old.method_5793(this);
        if (this instanceof class_1309 living) {
            class_243 spot = old.method_24829(living);
            setPosition(spot.field_1352, spot.field_1351, spot.field_1350);
        }
    }

    public void method_5772() {
        for (class_1297 passenger : new ArrayList<>(passengers)) {
            passenger.stopRiding();
        }
    }

    protected boolean method_5860(class_1297 vehicle) {
        return true;
    }

    protected boolean method_5818(class_1297 passenger) {
        return passengers.isEmpty();
    }

    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
    }

    protected void method_5865(class_1297 passenger, class_4738 callback) {
        callback.accept(passenger, x, y + method_17682(), z);
    }

    public class_243 method_24829(class_1309 passenger) {
        return new class_243(x, y + method_17682(), z);
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public List<class_1297> method_5685() {
        return Collections.unmodifiableList(passengers);
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    public class_1309 method_5642() {
        return null;
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
