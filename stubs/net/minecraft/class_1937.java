// Stand-in for Minecraft's World (class_1937): its time, its entities, and the sounds and particles played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Sounds and particles are only recorded as strings, not played or shown as in Minecraft; entity
 * lookups filter a plain list.
 */
public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public long method_8510() { return time; }

    public void method_43128(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " at " + x + " " + y + " " + z);
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public void method_8466(String particle, boolean force, boolean important, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }
}
