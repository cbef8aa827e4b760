// Stand-in for Minecraft's LivingEntity (class_1309): health, damage and the attributes registered for its type.
package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1282 lastDamageSource;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        // No armour, invulnerability ticks or death handling here, unlike Minecraft's damage.
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        return true;
    }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public double method_45325(class_6880<?> attribute) { return FabricDefaultAttributeRegistry.ATTRIBUTES.get(type).get(attribute); }
}
