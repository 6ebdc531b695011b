package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for NeoForge's ModContainer. */
public class ModContainer {
    /**
     * Public here; the game's container offers getCustomExtension instead.
     */
    public final Map<Class<?>, Object> extensions = new HashMap<>();

    public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }
}
