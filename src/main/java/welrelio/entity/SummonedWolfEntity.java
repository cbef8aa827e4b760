package welrelio.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1493;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Summoned wolf that attacks hostile mobs and despawns after 60 seconds.
 */
public class SummonedWolfEntity extends class_1493 {
    // Despawn timer: 60 seconds = 1200 ticks
    private static final int LIFESPAN_TICKS = 1200;

    /**
     * summonerUuid stays null until setSummoner is called. ticksLived is counted separately on
     * each side and never synced, and only the server count triggers despawn.
     */
    private UUID summonerUuid;
    private int ticksLived = 0;
    private float strengthMultiplier = 1.0f;

    public SummonedWolfEntity(class_1299<? extends class_1493> entityType, class_1937 world) {
        super(entityType, world);
        // Summoned wolves start out tamed
        this.method_6173(true, true);
    }

    @Override
    protected void method_5959() {
        // Clear default goals and set custom aggressive behavior
        this.field_6201.method_35113(goal -> true);
        // Both selectors are cleared with an always-true predicate, so only the goals added below
        // remain active.
        this.field_6185.method_35113(goal -> true);

        // Add swimming goal
        this.field_6201.method_6277(1, new class_1347(this));

        // Add melee attack goal for aggressive behavior
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));

        // Add wandering behavior
        this.field_6201.method_6277(3, new class_1394(this, 1.0));

        // Add looking around
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(5, new class_1376(this));

        // Target hostile mobs (monsters) instead of players
        this.field_6185.method_6277(1, new class_1400<>(this, class_1588.class, true));
    }

    /**
     * Set the player who summoned this wolf
     */
    public void setSummoner(class_1657 player) {
        // The player must be non-null. The UUID stored here is what gets saved as SummonerUuid.
        this.summonerUuid = player.method_5667();
        this.method_6174(player);
    }

    /**
     * Set the strength multiplier derived from the summoner's XP level
     */
    public void setStrengthMultiplier(float multiplier) {
        this.strengthMultiplier = multiplier;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Despawn after 60 seconds
        ticksLived++;
        // Only the server despawns the wolf. At 20 ticks per second, 1200 ticks is 60 seconds. The
        // early return skips the particle and targeting steps for the tick in which the wolf is
        // removed.
        if (!this.method_37908().field_9236 && ticksLived >= LIFESPAN_TICKS) {
            spawnDespawnParticles();
            this.method_31472();
            return;
        }

        // Spawn particles near the wolf (client-side only)
        if (this.method_37908().field_9236 && ticksLived % 20 == 0) {
            // The client counter starts when the client creates the entity, so the particle timing
            // need not line up with the server's count.
            this.method_37908().method_8466(
                    class_2398.field_11215,
                    false,
                    false,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.5,
                    this.method_23318() + 0.5,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.5,
                    0, 0.05, 0
            );
        }

        // Automatically target nearby hostile mobs
        if (!this.method_37908().field_9236 && this.method_5968() == null && ticksLived % 40 == 0) {
            // The search runs every 40 ticks (2 seconds) and only while the wolf has no target, so
            // it never replaces a current target.
            findNearbyHostiles();
        }
    }

    /**
     * Find and attack nearby hostile mobs
     */
    private void findNearbyHostiles() {
        // The box extends 16 blocks out from the wolf's bounds on every side, so its corners reach
        // farther than 16 blocks.
        class_238 searchBox = this.method_5829().method_1014(16.0);
        List<class_1588> hostiles = this.method_37908().method_8390(
                class_1588.class,
                searchBox,
                hostile -> hostile.method_5805() && !hostile.method_31481()
        );

        // If the list is empty, the current target is left unchanged.
        if (!hostiles.isEmpty()) {
            // Attack the closest hostile mob
            class_1588 closest = null;
            double closestDistance = Double.MAX_VALUE;

            for (class_1588 hostile : hostiles) {
                double distance = this.method_5858(hostile);
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closest = hostile;
                }
            }

            // 256.0 is 16², matching the box expansion, so hostiles in the box corners beyond that
            // bound are skipped.
            if (closest != null && closestDistance <= 256.0) {
                this.method_5980(closest);
            }
        }
    }

    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        // Apply wolf's attack damage with strength multiplier
        float damage = (float) this.method_45325(class_5134.field_23721);
        // Damage is base × multiplier × 0.75. For example, a base of 4.0 gives 3.0 at multiplier
        // 1.0 and 6.0 at multiplier 2.0.
        damage *= this.strengthMultiplier * 0.75f;

        if (target instanceof class_1309 livingTarget) {
            class_1282 damageSource = this.method_48923().method_48812(this);
            return livingTarget.method_64397(world, damageSource, damage);
        }

        // Non-living targets get the inherited attack without the multiplier.
        return super.method_6121(world, target);
    }

    /**
     * Spawn particles and play a sound when despawning
     */
    private void spawnDespawnParticles() {
        // This is only reached from the server branch of the tick method, so the client never
        // spawns these particles here.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                    class_2398.field_11203,
                    this.method_23317(),
                    this.method_23318() + 0.5,
                    this.method_23321(),
                    10, // particle count
                    0.3, 0.3, 0.3, // spread
                    0.02 // speed
            );

            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_15042, class_3419.field_15254, 0.5f, 1.2f);
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // ticksLived is saved so that a reload does not restart the 60-second lifespan.
        nbt.method_10569("TicksLived", this.ticksLived);
        nbt.method_10548("StrengthMultiplier", this.strengthMultiplier);
        if (this.summonerUuid != null) {
            nbt.method_10582("SummonerUuid", this.summonerUuid.toString());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key yields 0 or 1.0f, which gives a full lifespan and base strength.
        this.ticksLived = nbt.method_10550("TicksLived").orElse(0);
        this.strengthMultiplier = nbt.method_10583("StrengthMultiplier").orElse(1.0f);
        if (nbt.method_10545("SummonerUuid")) {
            // A value that cannot be parsed is ignored, and summonerUuid keeps its previous value.
            try {
                this.summonerUuid = UUID.fromString(nbt.method_10558("SummonerUuid").orElse(""));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Always returns false, for every player.
     */
    public boolean canBeLeashedBy(class_1657 player) {
        return false;
    }

    /**
     * Override to prevent sitting behavior - these wolves should always be ready to fight
     */
    @Override
    public boolean method_24345() {
        // Always reports not sitting, which pairs with the empty setter below.
        return false;
    }

    /**
     * Override to prevent the wolf from ever sitting
     */
    @Override
    public void method_24346(boolean sitting) {
        // Intentionally empty - wolves cannot sit
    }

    @Override
    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return super.method_6717(world, entity);
    }
}
