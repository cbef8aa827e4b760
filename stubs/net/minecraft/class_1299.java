// Stand-in for Minecraft's EntityType (class_1299): how entities of a type are made and how big they are.
package net.minecraft;

public record class_1299<T extends class_1297>(class_1311 spawnGroup, class_4049<T> factory, class_4048 dimensions) {
    public static final class_1299<class_1493> WOLF = new class_1299<>(class_1311.field_6294, class_1493::new, class_4048.method_18385(0.6f, 0.85f));
    public static final class_1299<class_1588> ZOMBIE = new class_1299<>(class_1311.field_6302, class_1588::new, class_4048.method_18385(0.6f, 1.95f));

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
