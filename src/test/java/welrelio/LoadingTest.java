/*
 * Checks what the mod's entrypoints registered once Game.load has run them: the summoned wolf type
 * with its size and spawn group, and the flute item with stacks of 1. It also checks the wolf
 * type's attack damage default, that the flute sits in one creative tab only, and the client
 * renderer factory.
 */
package welrelio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.*;
import welrelio.item.WolfsongFluteItem;

class LoadingTest {
    @BeforeAll
    static void load() throws Exception { Game.load(); }

    @Test
    void mainEntrypointRegistersTheWolfTheFluteItsAttributesAndTab() {
        var type = class_7923.field_41177.entries.get(class_2960.method_60655(WolfsongFlute.MOD_ID, "summoned_wolf"));
        assertSame(WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE, type);
        // The same size as class_1299.WOLF.
        assertEquals(new class_4048(0.6f, 0.85f), type.dimensions());
        assertEquals(class_1311.field_6294, type.spawnGroup());
        var flute = class_7923.field_41178.entries.get(class_2960.method_60655(WolfsongFlute.MOD_ID, "welrelio"));
        assertInstanceOf(WolfsongFluteItem.class, flute);
        assertEquals(1, flute.settings.maxCount);
        // 4.0 is the value class_1493.method_26897 puts in its builder.
        assertEquals(4.0, FabricDefaultAttributeRegistry.ATTRIBUTES.get(type).get(class_5134.field_23721));
        assertEquals(List.of(flute), Game.fillTab(class_7706.field_41060));
        // fillTab runs only that tab's listeners, so this tab must get none of the mod's items.
        assertEquals(List.of(), Game.fillTab(class_7706.field_40202));
    }

    @Test
    void clientEntrypointRegistersTheWolfRenderer() {
        var factory = (class_5617<?>) EntityRendererRegistry.FACTORIES.get(WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE);
        assertInstanceOf(class_969.class, factory.create(new class_5617.class_5618()));
    }
}
