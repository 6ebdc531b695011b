/*
 * Gives Mod Menu this mod's configuration screen.
 */
package cc.garbeno.resourcepackdirectory.fabric;

import cc.garbeno.resourcepackdirectory.screen.ConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenu implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// ConfigScreen's constructor takes the parent screen that Mod Menu supplies.
		return ConfigScreen::new;
	}
}
