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
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import welrelio.WolfsongFlute;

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
        for (var name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name.getAsString())).onInitialize();
        for (var name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
    }

    private static Object create(String className) throws Exception { return Class.forName(className).getDeclaredConstructor().newInstance(); }

    /** Fills a creative tab as the game does: by running that tab's listeners. */
    public static List<class_1792> fillTab(class_5321<class_1761> tab) {
        var entries = new FabricItemGroupEntries();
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
    }
}
