package net.minecraft.server.packs;

/** Stand-in for the game's pack types. */
public enum PackType {
    CLIENT_RESOURCES
}
