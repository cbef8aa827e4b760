// Stand-in for Minecraft's WolfEntity (class_1493), with TameableEntity's tamed, owner and sitting.
package net.minecraft;

public class class_1493 extends class_1296 {
    private boolean tamed, sitting;
    private class_1309 owner;

    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_26897() {
        var builder = new class_5132.class_5133();
        builder.put(class_5134.field_23721, 4.0);
        return builder;
    }

    /**
     * updateAttributes is ignored in this stub; in Minecraft it makes a tamed wolf's max health
     * 40.
     */
    public void method_6173(boolean tamed, boolean updateAttributes) { this.tamed = tamed; }

    public boolean isTamed() { return tamed; }

    public void method_6174(class_1309 owner) { this.owner = owner; }

    public class_1309 getOwner() { return owner; }

    public boolean method_24345() { return sitting; }

    public void method_24346(boolean sitting) { this.sitting = sitting; }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 other) { return method_6717(world, other); }

    public class_1493 method_6717(class_3218 world, class_1296 other) { return new class_1493(class_1299.WOLF, world); }
}
