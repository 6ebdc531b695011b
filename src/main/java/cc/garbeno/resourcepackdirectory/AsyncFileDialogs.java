package cc.garbeno.resourcepackdirectory;

import java.util.concurrent.CompletableFuture;

import org.lwjgl.util.tinyfd.TinyFileDialogs;

public class AsyncFileDialogs {

    /**
     * Opens the system's folder dialog off the calling thread, starting in startPath when it is
     * given; completes with the chosen folder, or null when the dialog is cancelled.
     */
    public static CompletableFuture<String> openFolderDialog(String startPath) {
        return CompletableFuture.supplyAsync(() -> TinyFileDialogs.tinyfd_selectFolderDialog(null, startPath));
    }
}
