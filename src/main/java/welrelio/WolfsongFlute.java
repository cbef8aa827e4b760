package welrelio;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import welrelio.entity.SummonedWolfEntity;
import welrelio.item.WolfsongFluteItem;

/**
 * Wolfsong Flute Mod - Summon loyal wolves to fight by your side!
 * 
 * Features:
 * - Right-click to summon wolves based on XP level
 * - Wolves attack hostile mobs
 * - Wolves despawn after 60 seconds
 * - 10-second cooldown on flute usage
 * - Consumes 1 XP level per use
 */
public class WolfsongFlute implements ModInitializer {
	/**
	 * Every registry id below uses this as its namespace, so changing it renames both the
	 * registered item and the summoned wolf entity type.
	 */
	public static final String MOD_ID = "wolfsong-flute-bz5agqre";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// The flute item registered in the game
	public static class_1792 WOLFSONG_FLUTE_ITEM;

	// Entity type for summoned wolf
	public static final class_5321<class_1299<?>> SUMMONED_WOLF_ENTITY_TYPE_KEY = class_5321.method_29179(
			class_7924.field_41266,
			class_2960.method_60655(MOD_ID, "summoned_wolf")
	);

	// The entity type reference
	public static final class_1299<SummonedWolfEntity> SUMMONED_WOLF_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41177,
			SUMMONED_WOLF_ENTITY_TYPE_KEY,
			FabricEntityTypeBuilder.create(
					class_1311.field_6294,
					SummonedWolfEntity::new
			).dimensions(class_4048.method_18385(0.6f, 0.85f))
					.trackRangeBlocks(10)
					.trackedUpdateRate(3)
					.build(SUMMONED_WOLF_ENTITY_TYPE_KEY)
	);

	/**
	 * Mod initialization - called when the mod is loaded.
	 * Registers the flute item, entity attributes, and adds the flute to the Tools & Utilities creative tab.
	 */
	@Override
	public void onInitialize() {
		// The summoned wolf entity type is registered in this class's static initializer, so it
		// already exists before the attribute registration below.
		LOGGER.info("Initializing Wolfsong Flute Mod!");

		// Register the flute item
		class_2960 wolfsongFluteId = class_2960.method_60655(MOD_ID, "welrelio");
		// The same key goes both into the item settings and into the registry, so the item's own
		// id and its registry entry stay in step.
		class_5321<class_1792> wolfsongFluteKey = class_5321.method_29179(class_7924.field_41197, wolfsongFluteId);

		// The creative tab callback below reads this field, so it has to be assigned here before
		// that callback runs.
		WOLFSONG_FLUTE_ITEM = registerItem(wolfsongFluteKey,
				WolfsongFluteItem::new,
				new class_1792.class_1793()
						.method_63686(wolfsongFluteKey)
						.method_7889(1)
		);

		// Register entity attributes
		FabricDefaultAttributeRegistry.register(SUMMONED_WOLF_ENTITY_TYPE, class_1493.method_26897());

		// Add to Tools & Utilities creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			// The field is read when the tab is populated, not when the callback is registered.
			entries.method_45421(WOLFSONG_FLUTE_ITEM);
		});
	}

	/**
	 * Helper method to register items with proper key handling
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The key is applied before the factory runs, so the item is constructed from settings
		// that already carry its id.
		T item = factory.apply(settings.method_63686(key));
		// The returned value is what the caller stores in WOLFSONG_FLUTE_ITEM.
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
