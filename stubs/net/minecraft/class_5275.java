// Stand-in for Minecraft's dismount helper, so the mod can run here; not the real code.
package net.minecraft;

public final class class_5275 {
    /** The bottom centre of the block when an entity of that type fits there, else null. */
    public static class_243 method_30769(class_1299<?> type, class_1937 world, class_2338 pos, boolean ignoreInvulnerability) {
        class_243 spot = class_243.method_24955(pos);
        double half = type.width / 2.0;
        class_238 box = new class_238(spot.field_1352 - half, spot.field_1351, spot.field_1350 - half,
                spot.field_1352 + half, spot.field_1351 + type.height, spot.field_1350 + half);
        return world.isFreeOfBlocks(box) ? spot : null;
    }
}
