package cc.garbeno.resourcepackdirectory.event;

import java.nio.file.Path;
import java.util.function.Consumer;

public class PathChangeEvent {
    /**
     * One slot: setModifier replaces it, and the default no-op ignores paths.
     */
    public static Consumer<Path> resourcePackDir = p -> {};
    public static void setModifier(Consumer<Path> func) {
        resourcePackDir = func;
    }
    public static void setPath(Path p) {
        resourcePackDir.accept(p);
    }
}
