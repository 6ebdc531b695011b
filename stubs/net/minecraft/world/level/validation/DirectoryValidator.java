package net.minecraft.world.level.validation;

/** Stand-in for the game's check of pack folders: it allows every folder. */
public class DirectoryValidator {
}
