/*
 * Gives a public subclass of the folder pack repository source so other code can build one for any
 * folder.
 */
package cc.garbeno.resourcepackdirectory.extend;

import java.nio.file.Path;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.FolderRepositorySource;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.level.validation.DirectoryValidator;

public class ExtendFileResourcePackProvider extends FolderRepositorySource {
    /**
     * Passes all four arguments unchanged to the parent and adds no behaviour of its own.
     */
    public ExtendFileResourcePackProvider(Path packsFolder, PackType type, PackSource packSource, DirectoryValidator directoryValidator) {
        super(packsFolder, type, packSource, directoryValidator);
    }
}
