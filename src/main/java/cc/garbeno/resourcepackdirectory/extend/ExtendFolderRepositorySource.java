/*
 * Subclass of FolderRepositorySource that adds no behaviour of its own. The constructor passes
 * folder, pack type, source and validator to the superclass unchanged.
 */
package cc.garbeno.resourcepackdirectory.extend;

import java.nio.file.Path;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.FolderRepositorySource;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.level.validation.DirectoryValidator;

public class ExtendFolderRepositorySource extends FolderRepositorySource  {

    public ExtendFolderRepositorySource(Path folder, PackType packType, PackSource packSource, DirectoryValidator directoryValidator) {
        super(folder, packType, packSource, directoryValidator);
    }

}
