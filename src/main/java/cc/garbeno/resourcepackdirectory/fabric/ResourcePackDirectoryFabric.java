/*
 * Fabric entry point that hands startup to the shared initializer.
 */
package cc.garbeno.resourcepackdirectory.fabric;

import cc.garbeno.resourcepackdirectory.ResourcePackDirectory;

import net.fabricmc.api.ModInitializer;

public final class ResourcePackDirectoryFabric implements ModInitializer {
    @Override
    public void onInitialize() {
    	// Fabric calls this when it initializes the mod.
    	ResourcePackDirectory.init();
    }
}
