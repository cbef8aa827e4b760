/*
 * Drives a summoned wolf tick by tick to check its targeting, how hard it hits, when it vanishes,
 * how its NBT round-trips, and its goals and young. summon uses the flute at a chosen level and
 * moves the first wolf to the origin, so a hostile from Game.hostile stands at a known distance
 * along x. Only the wolf's own method_5773 is called, and world time stays put.
 */
package welrelio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.*;
import welrelio.entity.SummonedWolfEntity;

class SummonedWolfTest {
    /**
     * FluteTest.load also sets the flute field that summon relies on.
     */
    @BeforeAll
    static void load() throws Exception { FluteTest.load(); }

    static SummonedWolfEntity summon(class_3218 world, int level) {
        FluteTest.use(world, FluteTest.player(world, level));
        var wolf = (SummonedWolfEntity) world.entities.get(0);
        wolf.method_5814(0, 0, 0);
        return wolf;
    }

    static void tick(class_1297 entity, int times) {
        for (int i = 0; i < times; i++) entity.method_5773();
    }

    @Test
    void aWolfWithoutATargetTakesTheNearestLiveHostileWithin16BlocksEvery40Ticks() {
        var world = new class_3218();
        var wolf = summon(world, 0);
        // This hostile is just past 16 blocks, so the scan at tick 40 finds nothing.
        Game.hostile(world, 16.2);
        tick(wolf, 40);
        assertNull(wolf.method_5968());
        // This hostile is nearer than any other but dead, so it must be skipped.
        Game.hostile(world, 3).health = 0;
        var nearer = Game.hostile(world, 5);
        var farther = Game.hostile(world, -10);
        // There is no scan on ticks 41 to 79; the 80th picks the live hostile at 5 blocks over the
        // one at 10.
        tick(wolf, 39);
        assertNull(wolf.method_5968());
        tick(wolf, 1);
        assertSame(nearer, wolf.method_5968());
        // A target already held is kept at the next scan, even though a nearer one is alive.
        wolf.method_5980(farther);
        tick(wolf, 40);
        assertSame(farther, wolf.method_5968());
    }

    @Test
    void aStrikeDealsAttackDamageTimesTheMultiplierTimesThreeQuarters() {
        var world = new class_3218();
        var wolf = summon(world, 10);
        var hostile = Game.hostile(world, 1);
        // At level 10 the hit is 4.0 attack damage × 1.3 × 0.75 = 3.9, which leaves 16.1 health.
        assertTrue(wolf.method_6121(world, hostile));
        assertEquals(20 - 3.9f, hostile.health, 1e-5);
        assertEquals(new class_1282("mob", wolf), hostile.lastDamageSource);
    }

    @Test
    void aWolfVanishesAtItsTwelveHundredthServerTickButNotOnTheClient() {
        var world = new class_3218();
        var wolf = summon(world, 0);
        tick(wolf, 1199);
        assertFalse(wolf.method_31481());
        tick(wolf, 1);
        assertTrue(wolf.method_31481());
        // There is one poof entry with a count of 10, and the shake is the second sound, after the
        // flute's.
        assertEquals(List.of("10 poof"), world.particles);
        assertTrue(world.sounds.get(1).startsWith("entity.wolf.shake"));
        var client = new class_1937(true);
        var clientWolf = new SummonedWolfEntity(WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE, client);
        tick(clientWolf, 1300);
        assertFalse(clientWolf.method_31481());
        // 65 entries in 1300 ticks is one entry every 20 ticks.
        assertEquals(65, client.particles.size());
    }

    @Test
    void aLoadedWolfKeepsItsLifespanStrengthAndSummonerAndMissingOrBadKeysChangeNothingElse() {
        var world = new class_3218();
        var wolf = summon(world, 10);
        tick(wolf, 1000);
        var nbt = new class_2487();
        wolf.method_5652(nbt);
        var loaded = new SummonedWolfEntity(WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE, world);
        loaded.method_5749(nbt);
        var saved = new class_2487();
        loaded.method_5652(saved);
        assertEquals(wolf.getOwner().method_5667().toString(), saved.method_10558("SummonerUuid").orElseThrow());
        // The saved wolf had lived 1000 ticks, so the loaded one keeps that count and vanishes on
        // its 200th further tick: 1000 + 200 = 1200.
        tick(loaded, 199);
        assertFalse(loaded.method_31481());
        tick(loaded, 1);
        assertTrue(loaded.method_31481());
        var hostile = Game.hostile(world, 1);
        loaded.method_6121(world, hostile);
        assertEquals(20 - 3.9f, hostile.health, 1e-5);
        nbt = new class_2487();
        nbt.method_10582("SummonerUuid", "not-a-uuid");
        loaded.method_5749(nbt);
        // The compound just read held only a bad SummonerUuid. Writing back into it gives
        // TicksLived 0 and a multiplier of 1.0, but it overwrites the bad string with the summoner
        // the wolf already had.
        loaded.method_5652(nbt);
        assertEquals(0, nbt.method_10550("TicksLived").orElseThrow());
        assertEquals(1.0f, nbt.method_10583("StrengthMultiplier").orElseThrow());
        assertEquals(saved.method_10558("SummonerUuid"), nbt.method_10558("SummonerUuid"));
    }

    @Test
    void itsGoalsReplaceTheWolfsItNeverSitsAndItsYoungArePlainWolves() {
        var world = new class_3218();
        var wolf = summon(world, 0);
        // The wolf must have exactly these goals in this order, plus one target goal aimed at
        // class_1588.
        assertEquals(List.of(class_1347.class, class_1366.class, class_1394.class, class_1361.class, class_1376.class),
                wolf.field_6201.goals.stream().map(goal -> goal.getValue().getClass()).toList());
        assertEquals(1, wolf.field_6185.goals.size());
        assertEquals(class_1588.class, ((class_1400<?>) wolf.field_6185.goals.get(0).getValue()).targetClass);
        wolf.method_24346(true);
        assertFalse(wolf.method_24345());
        // Its young is a plain class_1493, not a summoned wolf.
        assertEquals(class_1493.class, wolf.method_5613(world, wolf).getClass());
    }
}
