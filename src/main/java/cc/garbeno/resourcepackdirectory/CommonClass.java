/*
 * Common startup step, called through ResourcePackDirectory.init, that loads the configuration
 * file.
 */
package cc.garbeno.resourcepackdirectory;

import cc.garbeno.resourcepackdirectory.config.ConfigManager;

public class CommonClass {

    public static void init() {
        ConfigManager.loadConfig();
    }
}
