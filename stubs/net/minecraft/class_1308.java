// Stand-in for Minecraft's MobEntity (class_1308): AI goals, a target and a plain attack.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    private class_1309 target;

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {}

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    public boolean method_6121(class_3218 world, class_1297 target) {
        // Only the attack damage attribute; Minecraft's mob attack also adds enchantment damage
        // and knockback.
        return target instanceof class_1309 living && living.method_64397(world, method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
    }
}
