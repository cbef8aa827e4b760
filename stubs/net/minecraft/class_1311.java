// Stand-in for Minecraft's SpawnGroup (class_1311): CREATURE and MONSTER.
package net.minecraft;

public enum class_1311 {
    field_6294, field_6302
}
