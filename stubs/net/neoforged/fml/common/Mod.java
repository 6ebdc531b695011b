package net.neoforged.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for NeoForge's mark of a mod's main class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}
