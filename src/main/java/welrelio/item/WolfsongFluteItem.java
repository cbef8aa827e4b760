package welrelio.item;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import welrelio.WolfsongFlute;
import welrelio.entity.SummonedWolfEntity;

/**
 * Wolfsong Flute - A mystical flute that summons loyal wolves to aid the player in combat.
 * 
 * Features:
 * - Right-click to summon wolves based on XP level
 * - 10-second cooldown between uses
 * - Consumes 1 XP level per use
 * - Number of wolves scales with XP level (1 + XP/5, max 6)
 * - Wolf strength scales with XP level
 */
public class WolfsongFluteItem extends class_1792 {
    // Cooldown in ticks: 10 seconds = 200 ticks
    private static final int COOLDOWN_TICKS = 200;

    // Track cooldowns per player
    private static final Map<UUID, Long> playerCooldowns = new ConcurrentHashMap<>();

    public WolfsongFluteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        UUID playerUuid = user.method_5667();
        long currentTime = world.method_8510();

        // Check cooldown
        if (playerCooldowns.containsKey(playerUuid)) {
            // The stored value is the world time of the last successful use. Keys are player
            // UUIDs, and one map is shared by every world and both sides.
            long lastUse = playerCooldowns.get(playerUuid);
            long timeSinceLastUse = currentTime - lastUse;

            // Use is allowed once at least 200 ticks have passed. For example, after a use at tick
            // 1000, tick 1199 is blocked and tick 1200 is allowed. A negative difference also
            // counts as cooling down.
            if (timeSinceLastUse < COOLDOWN_TICKS) {
                // The message is only sent from the server, but both sides return the same result.
                if (!world.field_9236) {
                    user.method_7353(
                            class_2561.method_43470("The flute needs to rest...").method_27692(class_124.field_1061),
                            true
                    );
                }
                return class_1269.field_5814;
            }
        }

        // Play the summoning sound
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14989.comp_349(), class_3419.field_15248, 1.0f, 1.0f);

        if (!world.field_9236) {
            // Calculate number of wolves: 1 + (xpLevel / 5), max 6
            int xpLevel = user.field_7520;
            // At level 0–4 one wolf is summoned, at 5 two, at 12 three, and from level 25 onward
            // the cap of 6.
            int wolfCount = Math.min(1 + (xpLevel / 5), 6);

            // Calculate strength multiplier based on XP level
            // Base multiplier is 1x, increases with XP (max 2x)
            float strengthMultiplier = Math.min(2.0f, 1.0f + (xpLevel * 0.03f));

            // Summon wolves around the player
            for (int i = 0; i < wolfCount; i++) {
                // Every wolf from this use shares the multiplier of 1 + 0.03 per level. For
                // example, level 10 gives 1.3, and the 2.0 cap is reached from level 34.
                SummonedWolfEntity wolf = new SummonedWolfEntity(
                        WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE,
                        world
                );

                // Position wolves in a circle around the player
                double angle = (2.0 * Math.PI * i) / wolfCount;
                // Each wolf gets its own random radius, so the circle is uneven.
                double distance = 2.0 + Math.random() * 2.0; // 2-4 blocks away
                // The angles are evenly spaced. For example, 4 wolves are placed at 0°, 90°, 180°
                // and 270° around the player.
                double x = user.method_23317() + Math.cos(angle) * distance;
                double z = user.method_23321() + Math.sin(angle) * distance;
                // Wolves are placed at the player's feet height, and no ground check is made.
                double y = user.method_23318();

                wolf.method_5814(x, y, z);

                // Set the summoner for AI behavior
                wolf.setSummoner(user);

                // Apply strength multiplier to wolf stats
                wolf.setStrengthMultiplier(strengthMultiplier);

                // The summoner and multiplier are set before the spawn call, so the wolf has them
                // from the moment it enters the world.
                world.method_8649(wolf);
            }

            // Send feedback
            user.method_7353(
                    class_2561.method_43470("You summoned " + wolfCount + " wolves to aid you!").method_27692(class_124.field_1060),
                    true
            );

            // Set cooldown
            playerCooldowns.put(playerUuid, currentTime);

            // Consume 1 XP level
            if (user.field_7520 > 0) {
                // The wolf count was computed from the level before this deduction. At level 0
                // nothing is deducted, yet one wolf is still summoned.
                user.method_7316(-1);
            }
        }

        return class_1269.field_5812;
    }

    /**
     * The item always shows the glint, whatever the stack's state.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Add a glint effect to make it look special
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tooltipDisplay,
                              Consumer<class_2561> textConsumer, class_1836 type) {
        // Build tooltip manually to support shift sneaking

        textConsumer.accept(class_2561.method_43470("A mystical flute that calls wolves to your aid")
                .method_27695(class_124.field_1075, class_124.field_1056));
        textConsumer.accept(class_2561.method_43470(""));

        // Basic info
        textConsumer.accept(class_2561.method_43470("• Right-click to summon wolves").method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43470("• Wolves attack hostile mobs").method_27692(class_124.field_1054));
        // This text and the detail lines below repeat constants from the entity and this class, so
        // they must be edited together.
        textConsumer.accept(class_2561.method_43470("• Duration: 60 seconds").method_27692(class_124.field_1080));

        // Attempt to check shift state using reflection (only works on client)
        boolean isShiftHeld = false;
        // Any failure leaves isShiftHeld false, which shows the short hint instead of the details.
        try {
            Class<?> screenClass = Class.forName("net.minecraft.client.gui.screen.Screen");
            Method hasShiftDown = screenClass.getMethod("hasShiftDown");
            isShiftHeld = (boolean) hasShiftDown.invoke(null);
        } catch (Exception ignored) {
            // Not on client or reflection failed
        }

        if (isShiftHeld) {
            // Show detailed information
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Detailed Information:")
                    .method_27695(class_124.field_1065, class_124.field_1073));
            textConsumer.accept(class_2561.method_43470("• Wolf count: 1 + (XP Level ÷ 5)")
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("• Maximum wolves: 6")
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("• Wolf strength: +3% per XP level (max 2×)")
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("• Cooldown: 10 seconds")
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("• Search range: 16 blocks")
                    .method_27692(class_124.field_1063));
        } else {
            // Show hint to press shift
            textConsumer.accept(class_2561.method_43470("Hold ⇧ Shift for details")
                    .method_27695(class_124.field_1054, class_124.field_1056));
        }

        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("Cost: 1 XP Level")
                .method_27695(class_124.field_1061, class_124.field_1067));

        // Show advanced tooltip info if enabled (F3+H)
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("Advanced Info:").method_27692(class_124.field_1064));
            // This text is not read from the registry and must match the id built in
            // WolfsongFlute.
            textConsumer.accept(class_2561.method_43470("ID: welrelio")
                    .method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Entity: summoned_wolf")
                    .method_27692(class_124.field_1064));
        }
    }
}
