// Stand-in for Minecraft's PassiveEntity (class_1296): a mob that can have young.
package net.minecraft;

public abstract class class_1296 extends class_1308 {
    public class_1296(class_1299<?> type, class_1937 world) { super(type, world); }

    public abstract class_1296 method_5613(class_3218 world, class_1296 other);
}
