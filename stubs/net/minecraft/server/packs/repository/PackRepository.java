package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the game's PackRepository. */
public class PackRepository {
    private final Set<RepositorySource> sources;
    private final List<String> available = new ArrayList<>();

    public PackRepository(RepositorySource... sources) { this.sources = new LinkedHashSet<>(List.of(sources)); }

    /**
     * Only relists ids; the game's reload also rebuilds the selected packs.
     */
    public void reload() {
        available.clear();
        sources.forEach(source -> source.loadPacks(available::add));
    }

    public List<String> getAvailableIds() { return available; }
}
