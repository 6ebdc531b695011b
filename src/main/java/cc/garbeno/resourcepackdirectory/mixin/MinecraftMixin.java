/*
 * At the end of client construction, gives PathChangeEvent a modifier that drops every
 * FolderRepositorySource from the client pack repository's source set and adds an
 * ExtendFolderRepositorySource for the given folder, then passes PathChangeEvent the folder saved
 * in ConfigManager. The modifier captures the source set and the client's validator, so each later
 * call to it edits the same repository's sources.
 */
package cc.garbeno.resourcepackdirectory.mixin;

import cc.garbeno.resourcepackdirectory.config.ConfigManager;
import cc.garbeno.resourcepackdirectory.event.PathChangeEvent;
import cc.garbeno.resourcepackdirectory.extend.ExtendFolderRepositorySource;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.FolderRepositorySource;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.level.validation.DirectoryValidator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    /** Swaps the pack repository's folder source for the saved folder, and on each PathChangeEvent. */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void resourcepackdirectory$useSavedFolder(CallbackInfo ci) {
        Minecraft minecraft = (Minecraft) (Object) this;
        Set<RepositorySource> sources = ((ResourcePackManagerAccessor) minecraft.getResourcePackRepository()).getProviders();
        DirectoryValidator validator = minecraft.directoryValidator();
        PathChangeEvent.setModifier(folder -> {
            sources.removeIf(source -> source instanceof FolderRepositorySource);
            sources.add(new ExtendFolderRepositorySource(folder, PackType.CLIENT_RESOURCES, PackSource.DEFAULT, validator));
        });
        // This runs last in the constructor, after the modifier is registered, so the saved folder
        // can pass through it.
        PathChangeEvent.setPath(Path.of(ConfigManager.getResourcepackdirectory()));
    }
}
