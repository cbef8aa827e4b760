package welrelio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_969;

/**
 * Client-side initialization for the Wolfsong Flute Mod.
 */
@Environment(EnvType.CLIENT)
public class WolfsongFluteClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register entity renderer for summoned wolves
		EntityRendererRegistry.register(
				WolfsongFlute.SUMMONED_WOLF_ENTITY_TYPE,
				class_969::new
		);

		// Reading SUMMONED_WOLF_ENTITY_TYPE above initializes WolfsongFlute, which runs its static
		// entity type registration if that hasn't happened yet.
		WolfsongFlute.LOGGER.info("Wolfsong Flute Mod Client Initializer loaded.");
	}
}
