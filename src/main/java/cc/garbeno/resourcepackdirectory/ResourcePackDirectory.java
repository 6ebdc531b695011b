/*
 * Holds the mod's identifiers and shared logger, and forwards the loader entry points to the
 * common startup in CommonClass.
 */
package cc.garbeno.resourcepackdirectory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResourcePackDirectory {
    public static final String MOD_ID = "resourcepackdirectory";
    public static final String MOD_NAME = "ResourcePackDirectory";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static void init() { CommonClass.init(); }
}
