// Stand-in for Minecraft's action result, so the mod can run here; not the real code.
package net.minecraft;

public enum class_1269 {
    /** Accepted, with a swing. */
    field_5812,
    /** Accepted, without a swing. */
    field_21466,
    /** Passed on. */
    field_5811,
    /** Failed. */
    field_5814;

    public static class_1269 method_29236(boolean swing) {
        return swing ? field_5812 : field_21466;
    }

    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }
}
