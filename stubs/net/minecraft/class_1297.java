// Stand-in for Minecraft's Entity (class_1297): a world, a position, a box and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean removed;
    protected final class_5819 field_5974 = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public UUID method_5667() { return uuid; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public class_1937 method_37908() { return world; }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public boolean method_5805() { return !removed; }

    public class_238 method_5829() {
        double half = type.dimensions().width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.dimensions().height(), z + half);
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Ticking does nothing in this stub, whereas Minecraft's entity tick runs its base tick for
     * fire, fluids and portals.
     */
    public void method_5773() {}

    public void method_5652(class_2487 nbt) {}

    public void method_5749(class_2487 nbt) {}

    public class_8109 method_48923() { return new class_8109(); }
}
