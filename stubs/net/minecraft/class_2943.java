// Stand-in for Minecraft's tracked data types, so the mod can run here; not the real code.
package net.minecraft;

public final class class_2943 {
    public static final Class<Boolean> field_13323 = Boolean.class;
}
