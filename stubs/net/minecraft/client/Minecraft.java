/*
 * Unlike the game, tasks given to submit run only when the launcher drains the queue, and packs
 * come from resourcepacks under the working directory.
 */
package net.minecraft.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Gui;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.FolderRepositorySource;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.level.validation.DirectoryValidator;

/** Stand-in for the game client; its pack repository reads ./resourcepacks. */
public class Minecraft {
    public final Gui gui = new Gui(this);
    public int width = 854, height = 480;
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final DirectoryValidator directoryValidator = new DirectoryValidator();
    private final PackRepository resourcePackRepository = new PackRepository(new FolderRepositorySource(
            Files.createDirectories(Path.of("resourcepacks")), PackType.CLIENT_RESOURCES, PackSource.DEFAULT, directoryValidator));

    public Minecraft() throws IOException {
    }

    public PackRepository getResourcePackRepository() { return resourcePackRepository; }

    public DirectoryValidator directoryValidator() { return directoryValidator; }

    public void submit(Runnable task) { tasks.add(task); }
}
