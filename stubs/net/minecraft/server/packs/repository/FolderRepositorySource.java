package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.server.packs.PackType;
import net.minecraft.world.level.validation.DirectoryValidator;

/** Stand-in for the game's FolderRepositorySource: its folders and .zip files are packs. */
public class FolderRepositorySource implements RepositorySource {
    private final Path folder;

    /**
     * Type, source and validator are ignored; the game uses them to build and check packs.
     */
    public FolderRepositorySource(Path folder, PackType packType, PackSource packSource, DirectoryValidator validator) {
        this.folder = folder;
    }

    public void loadPacks(Consumer<String> onLoad) {
        try (var files = Files.list(folder)) {
            files.filter(p -> Files.isDirectory(p) || p.toString().endsWith(".zip")).map(p -> "file/" + p.getFileName()).sorted().forEach(onLoad);
        } catch (IOException e) {
            // No folder, no packs.
        }
    }
}
