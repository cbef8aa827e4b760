// The example: plays the part of the Fabric loader and the game around the mod, and no more.
package host;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import net.minecraft.client.gui.screen.Screen;
import welrelio.WolfsongFlute;
import welrelio.entity.SummonedWolfEntity;

public final class Game {
    private static boolean loaded;

    /** Reads fabric.mod.json as the loader does and runs its main, then its client entrypoints, once. */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        JsonObject entrypoints;
        try (var in = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each entry is read as a class name and built with its no-argument constructor. Fabric
        // Loader also accepts entries that name a language adapter and Class::member references.
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        // Client entrypoints run here in the same process as main, whereas Fabric Loader runs them
        // only when the game is a client.
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
    }

    private static Object create(String className) throws Exception { return Class.forName(className).getDeclaredConstructor().newInstance(); }

    /** Fills a creative tab as the game does: by running that tab's listeners. */
    public static List<class_1792> fillTab(class_5321<class_1761> tab) {
        var entries = new FabricItemGroupEntries();
        // Only Fabric listeners fill the list, which starts empty; in Minecraft the tab's vanilla
        // items are added before these listeners run.
        ItemGroupEvents.modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.items;
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Tools & Utilities tab: " + fillTab(class_7706.field_41060).stream().map(item -> item.settings.key.id()).toList());
        System.out.println("Registered entity types: " + class_7923.field_41177.entries.keySet());
        System.out.println("Registered items: " + class_7923.field_41178.entries.keySet());
        var factory = (class_5617<?>) EntityRendererRegistry.FACTORIES.get(WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE);
        System.out.println("Renderer for the summoned wolf: " + factory.create(new class_5617.class_5618()).getClass().getSimpleName());

        int level = args.length > 0 ? Integer.parseInt(args[0]) : 12;
        var world = new class_3218();
        var player = new class_1657(world);
        player.field_7520 = level;
        var flute = class_7923.field_41178.entries.get(class_2960.method_60655(WolfsongFlute.MOD_ID, "welrelio"));
        for (var shiftAndAdvanced : new boolean[][] {{false, false}, {true, false}, {false, true}}) {
            Screen.shiftDown = shiftAndAdvanced[0];
            System.out.println("Tooltip" + (Screen.shiftDown ? " with Shift held" : shiftAndAdvanced[1] ? ", advanced" : "") + ":");
            flute.method_67187(new class_1799(flute), new class_1792.class_9635(), new class_10712(),
                    text -> System.out.println("  " + text.getString()), new class_1836(shiftAndAdvanced[1]));
        }
        System.out.println("Player at level " + level + " uses the flute: " + use(flute, world, player));
        world.entities.forEach(wolf -> System.out.printf("  a wolf %.2f blocks away%n", Math.sqrt(wolf.method_5858(player))));
        System.out.println("Level left: " + player.field_7520);
        System.out.println("Used again at once: " + use(flute, world, player));

        var near = hostile(world, 8);
        var far = hostile(world, 30);
        boolean nearTargeted = false, farTargeted = false;
        for (int tick = 1; tick <= 1200; tick++) {
            world.time++;
            List.copyOf(world.entities).forEach(class_1297::method_5773);
            for (var entity : world.entities) {
                if (!(entity instanceof SummonedWolfEntity wolf) || wolf.method_5968() == null) continue;
                var target = wolf.method_5968();
                if (target == near && !nearTargeted) System.out.println("Tick " + tick + ": the hostile 8 blocks off is targeted");
                nearTargeted |= target == near;
                farTargeted |= target == far;
                // A mob lets go of a dead target; a live one it strikes once a second.
                if (!target.method_5805()) wolf.method_5980(null);
                else if (tick % 20 == 0 && wolf.method_6121(world, target)) System.out.printf("Tick %d: a wolf strikes, its health is %.2f%n", tick, target.health);
            }
            // Dead entities leave at once here, whereas Minecraft keeps a dying mob for its death
            // animation before removing it.
            world.entities.removeIf(entity -> !entity.method_5805());
        }
        System.out.println("After 1200 ticks: " + world.entities.stream().filter(SummonedWolfEntity.class::isInstance).count() + " wolves left; the hostile 30 blocks off was "
                + (farTargeted ? "" : "never ") + "targeted, its health is " + far.health);
        System.out.println("Particles: " + world.particles + "; sounds: " + world.sounds.subList(1, world.sounds.size()));
    }

    public static class_1588 hostile(class_3218 world, double x) {
        var hostile = new class_1588(class_1299.ZOMBIE, world);
        hostile.method_5814(x, 0, 0);
        world.method_8649(hostile);
        return hostile;
    }

    private static String use(class_1792 flute, class_3218 world, class_1657 player) {
        var result = flute.method_7836(world, player, class_1268.field_5808);
        return result + ", \"" + player.messages.get(player.messages.size() - 1).getString() + "\"";
    }
}
