/*
 * Fabric client entry point: client initialization runs the shared startup, which loads the
 * configuration.
 */
package cc.garbeno.resourcepackdirectory.fabric.client;

import cc.garbeno.resourcepackdirectory.ResourcePackDirectory;

import net.fabricmc.api.ClientModInitializer;

//? if fabric {
public final class ResourcePackDirectoryFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ResourcePackDirectory.init();
    }
}
//?}
