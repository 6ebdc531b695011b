/*
 * Single global listener for directory changes. setModifier replaces any earlier listener, and
 * setPath calls it synchronously; the default listener does nothing.
 */
package cc.garbeno.resourcepackdirectory.event;

import java.nio.file.Path;
import java.util.function.Consumer;

public class PathChangeEvent {
    public static Consumer<Path> modifier = p -> {};
    public static void setModifier(Consumer<Path> func) {
        modifier = func;
    }
    public static void setPath(Path p) {
        modifier.accept(p);
    }
}
