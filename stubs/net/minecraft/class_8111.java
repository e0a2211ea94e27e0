// Stand-in for Minecraft's damage types, so the mod can run here; not the real code.
package net.minecraft;

public final class class_8111 {
    private static final class_5321<?> DAMAGE_TYPE = class_5321.root("damage_type");

    public static final class_5321<?> field_42338 = class_5321.method_29179(DAMAGE_TYPE, class_2960.method_60656("lava"));
    public static final class_5321<?> field_42347 = class_5321.method_29179(DAMAGE_TYPE, class_2960.method_60656("fall"));
    public static final class_5321<?> PLAYER_ATTACK = class_5321.method_29179(DAMAGE_TYPE, class_2960.method_60656("player_attack"));
}
