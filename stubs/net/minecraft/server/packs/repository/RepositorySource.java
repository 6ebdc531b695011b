package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

/** Stand-in for the game's RepositorySource: hands each pack id it finds to onLoad. */
public interface RepositorySource {
    void loadPacks(Consumer<String> onLoad);
}
