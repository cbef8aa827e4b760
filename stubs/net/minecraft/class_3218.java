// Stand-in for Minecraft's ServerWorld (class_3218): the server side's world.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(count + " " + particle);
        return count;
    }
}
