// Stand-in for Minecraft's SoundEvents (class_3417), each named by its id.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<String> field_14989 = new class_6880<>("block.note_block.flute");
    public static final String field_15042 = "entity.wolf.shake";
}
