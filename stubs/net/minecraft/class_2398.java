// Stand-in for Minecraft's ParticleTypes (class_2398), each named by its id.
package net.minecraft;

public final class class_2398 {
    public static final String field_11215 = "enchant", field_11203 = "poof";
}
