/*
 * Mod Menu integration: the factory builds a ConfigScreen from the parent screen that Mod Menu
 * supplies, so closing it returns there.
 */
package cc.garbeno.resourcepackdirectory.fabric.client;

import cc.garbeno.resourcepackdirectory.screen.ConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::new;
    }
}
