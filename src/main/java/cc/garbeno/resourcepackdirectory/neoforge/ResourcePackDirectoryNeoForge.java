/*
 * NeoForge entry point. The constructor registers a config screen factory with the mod container,
 * so the mod list can open ConfigScreen over its own screen. It then runs the shared startup,
 * which loads the configuration.
 */
package cc.garbeno.resourcepackdirectory.neoforge;

import cc.garbeno.resourcepackdirectory.ResourcePackDirectory;
import cc.garbeno.resourcepackdirectory.screen.ConfigScreen;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

//? if neoforge {
@Mod(ResourcePackDirectory.MOD_ID)
public final class ResourcePackDirectoryNeoForge {
    public ResourcePackDirectoryNeoForge(ModContainer container) {
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (client, parent) -> new ConfigScreen(parent)
        );

        // Run our common setup.
        ResourcePackDirectory.init();
    }
}
//?}
