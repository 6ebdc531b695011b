package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Stand-in for the game's LogUtils. */
public final class LogUtils {
    public static Logger getLogger() { return LoggerFactory.getLogger("Minecraft"); }
}
