/*
 * Exercises the flute item registered by Game.load: using it in a server world at several levels,
 * its 200-tick rest measured on world time, its use in a client world, and its tooltip and glint.
 * The helpers give a player at (10, 64, -5) a chosen level, use the item with field_5808, and read
 * a wolf's StrengthMultiplier from the NBT the wolf writes. Each test builds its own world and
 * player, while the flute and the static Screen.shiftDown are shared between tests.
 */
package welrelio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.*;
import net.minecraft.client.gui.screen.Screen;
import welrelio.entity.SummonedWolfEntity;

class FluteTest {
    /**
     * Set once in load and also used by SummonedWolfTest, which calls load and use from here.
     */
    static class_1792 flute;

    @BeforeAll
    static void load() throws Exception {
        // Game.load returns at once after its first run, so every test class can call it.
        Game.load();
        flute = class_7923.field_41178.entries.get(class_2960.method_60655(WolfsongFlute.MOD_ID, "welrelio"));
    }

    static class_1657 player(class_1937 world, int level) {
        var player = new class_1657(world);
        player.field_7520 = level;
        player.method_5814(10, 64, -5);
        return player;
    }

    static class_1269 use(class_1937 world, class_1657 player) { return flute.method_7836(world, player, class_1268.field_5808); }

    static float strength(class_1297 wolf) {
        var nbt = new class_2487();
        wolf.method_5652(nbt);
        return nbt.method_10583("StrengthMultiplier").orElseThrow();
    }

    @Test
    void usingTheFluteSummonsTamedWolvesInACircleForOneLevel() {
        var world = new class_3218();
        var player = player(world, 12);
        assertEquals(class_1269.field_5812, use(world, player));
        assertEquals("You summoned 3 wolves to aid you!", player.messages.get(0).getString());
        assertEquals(11, player.field_7520);
        assertTrue(world.sounds.get(0).startsWith("block.note_block.flute at 10.0 64.0 -5.0"));
        assertEquals(3, world.entities.size());
        for (int i = 0; i < 3; i++) {
            var wolf = (SummonedWolfEntity) world.entities.get(i);
            // Offsets from the player: dz adds 5 because the player stands at z = -5.
            double dx = wolf.method_23317() - 10, dz = wolf.method_23321() + 5, distance = Math.hypot(dx, dz);
            assertTrue(distance >= 2 && distance <= 4, "distance " + distance);
            // The angle of wolf i, folded into [0, 2π), must be 0, 2π/3 or 4π/3, so the three
            // wolves are evenly spaced and the first stands on the +x side.
            assertEquals(2 * Math.PI * i / 3, (Math.atan2(dz, dx) + 2 * Math.PI) % (2 * Math.PI), 1e-9);
            assertEquals(64, wolf.method_23318());
            assertTrue(wolf.isTamed());
            assertSame(player, wolf.getOwner());
            assertEquals(1.36f, strength(wolf), 1e-6);
        }
    }

    @Test
    void wolfCountAndStrengthFollowTheLevelUpToTheirCapsAndLevelZeroCostsNothing() {
        // Each row is level, wolf count and multiplier. The rows fit 1 + level / 5 wolves capped
        // at 6, and a multiplier of 1 + 0.03 × level capped at 2.0. For example, level 30 gives 7
        // wolves, capped to 6, and a multiplier of 1.9.
        float[][] levelCountStrength = {{0, 1, 1.0f}, {5, 2, 1.15f}, {30, 6, 1.9f}, {40, 6, 2.0f}};
        for (var row : levelCountStrength) {
            var world = new class_3218();
            var player = player(world, (int) row[0]);
            use(world, player);
            assertEquals((int) row[1], world.entities.size(), "level " + row[0]);
            assertEquals(row[2], strength(world.entities.get(0)), 1e-6);
            // Level 0 stays 0 rather than -1, so that use costs nothing yet still summons one
            // wolf.
            assertEquals(Math.max(0, (int) row[0] - 1), player.field_7520);
        }
    }

    @Test
    void theFluteRestsFor200TicksOfWorldTime() {
        var world = new class_3218();
        var player = player(world, 5);
        world.time = 1000;
        assertEquals(class_1269.field_5812, use(world, player));
        world.time = 1199;
        assertEquals(class_1269.field_5814, use(world, player));
        assertEquals("The flute needs to rest...", player.messages.get(1).getString());
        // A refused use adds no wolf and spends no level: there are still 2 wolves and the level
        // is 4.
        assertEquals(2, world.entities.size());
        assertEquals(4, player.field_7520);
        world.time = 1200;
        // At exactly 200 ticks the flute works again, and level 4 gives one more wolf because 4 /
        // 5 rounds down to 0, plus 1.
        assertEquals(class_1269.field_5812, use(world, player));
        assertEquals(3, world.entities.size());
    }

    @Test
    void onTheClientTheFluteOnlyPlaysItsSound() {
        var world = new class_1937(true);
        var player = player(world, 12);
        assertEquals(class_1269.field_5812, use(world, player));
        assertEquals(1, world.sounds.size());
        assertEquals(List.of(), world.entities);
        assertEquals(12, player.field_7520);
    }

    static List<String> tooltip(boolean shift, boolean advanced) {
        var lines = new ArrayList<String>();
        // Shift is static, so the finally block resets it even if the tooltip call throws.
        Screen.shiftDown = shift;
        try {
            flute.method_67187(new class_1799(flute), new class_1792.class_9635(), new class_10712(), text -> lines.add(text.getString()), new class_1836(advanced));
        } finally {
            Screen.shiftDown = false;
        }
        return lines;
    }

    @Test
    void tooltipShowsTheHintOrTheDetailsAndTheAdvancedInfoAndTheFluteGlints() {
        assertTrue(flute.method_7886(new class_1799(flute)));
        var plain = tooltip(false, false);
        assertTrue(plain.contains("Hold ⇧ Shift for details"));
        assertFalse(plain.contains("Detailed Information:") || plain.contains("Advanced Info:"));
        var shift = tooltip(true, false);
        assertTrue(shift.contains("Detailed Information:") && shift.contains("• Maximum wolves: 6"));
        assertFalse(shift.contains("Hold ⇧ Shift for details"));
        // Advanced mode without Shift keeps the hint and adds the advanced lines with the item id.
        assertTrue(tooltip(false, true).containsAll(List.of("Hold ⇧ Shift for details", "Advanced Info:", "ID: welrelio")));
    }
}
