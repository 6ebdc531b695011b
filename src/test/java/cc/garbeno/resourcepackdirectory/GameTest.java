/*
 * Runs stubs/run with a loader name as a process whose working directory is a fresh temporary
 * folder, feeds it commands on standard input and reads everything it printed from the file out.
 * start must come before finish, and play does both for a fixed script; save seeds a config with
 * packs in both resourcepacks and other, and saved checks the config the mod wrote.
 */
package cc.garbeno.resourcepackdirectory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** Plays the mod through the stand-in launcher, stubs/run, in a new game directory each test. */
class GameTest {
    /**
     * Opens the config screen, focuses the folder field by clicking it, and ends in "type " so
     * that the caller's appended text is what gets typed.
     */
    static final String TYPE = "config\nclick Resource pack folder\ntype ";
    @TempDir
    Path dir;
    Process game;

    OutputStream start(String loader) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(Path.of("stubs/run").toAbsolutePath().toString(), loader)
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out").toFile());
        // Putting dir first on PATH lets a program written there, such as the zenity script below,
        // be found before any installed one.
        builder.environment().put("PATH", dir + ":" + System.getenv("PATH"));
        builder.environment().put("DISPLAY", ":0");
        return (game = builder.start()).getOutputStream();
    }

    String finish() throws Exception {
        // Closing standard input makes the launcher's readLine return null, which ends its command
        // loop and lets the process exit.
        game.getOutputStream().close();
        assertEquals(0, game.waitFor());
        return Files.readString(dir.resolve("out"));
    }

    String play(String loader, String commands) throws Exception {
        start(loader).write(commands.getBytes());
        return finish();
    }

    boolean saved(String folder) throws Exception {
        return Files.readString(dir.resolve("config/resourcepackdirectory.json")).contains("\"" + dir.resolve(folder) + "\"");
    }

    Path folder(String name) throws Exception {
        return Files.createDirectories(dir.resolve(name));
    }

    void save(String folder) throws Exception {
        Files.writeString(folder("config").resolve("resourcepackdirectory.json"), "{\"resourcepackdirectory\": \"" + folder + "\"}");
        folder("resourcepacks/a");
        folder("other/b");
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void startsWithDefaultFolderAndOpensConfigScreen(String loader) throws Exception {
        folder("resourcepacks/a");
        String out = play(loader, "packs\nconfig\n");
        assertFalse(out.contains("Exception"), out);
        assertTrue(saved("resourcepacks") && out.contains("packs: file/a\n"));
        assertTrue(out.endsWith("Confirm\nbutton: Cancel\nbutton: Browse\nbutton: Reset\ntext: Resource Pack Directory\ntext: "
                + "Folder of the resource pack list\nfield: Resource pack folder [" + dir.resolve("resourcepacks") + "] #FFE0E0E0\n"), out);
    }

    @ParameterizedTest
    @CsvSource({"other, other, file/b file/c.zip", "' ', resourcepacks, file/a", "gone, resourcepacks, file/a", "\", resourcepacks, file/a"})
    void savedFolderIsKeptAndListedOrFallsBackToDefault(String folder, String kept, String packs) throws Exception {
        save(folder.isBlank() ? folder : dir.resolve(folder).toString());
        Files.createFile(dir.resolve("other/c.zip"));
        Files.createFile(dir.resolve("other/d.txt"));
        assertTrue(play("neoforge", "packs\n").contains("packs: " + packs + "\n"));
        assertTrue(saved(kept));
    }

    @Test
    void invalidPathsTurnFieldRedAndConfirmInactive() throws Exception {
        folder("a*b");
        folder("ab:c");
        Files.createFile(dir.resolve("file"));
        String[] screens = play("fabric", TYPE + "gone\ntype file\ntype a*b\ntype ab:c\ntype resourcepacks/\nkey 259\n").split("== ");
        // screens[1] is the mod list drawn before any command, so the k-th command of the input is
        // drawn in screens[k+1]: 4 to 7 follow gone, file, a*b and ab:c (the last two exist yet
        // are rejected), and 9 follows Backspace (key 259) turning resourcepacks/ into
        // resourcepacks.
        for (int i = 4; i < 8; i++) {
            assertTrue(screens[i].contains("#FFE00000 (focused)\nbutton: Confirm (inactive)"), screens[i]);
        }
        assertTrue(screens[9].contains("#FFE0E0E0 (focused)\nbutton: Confirm\n"));
    }

    @Test
    void confirmSavesAbsolutePathForScreenAndPackListAtOnce() throws Exception {
        folder("resourcepacks/a");
        folder("other/b");
        String out = play("neoforge", TYPE + "other\nclick Confirm\npacks\nconfig\n");
        // The field keeps the typed relative text while the config holds the absolute path, and
        // the next packs command already lists b without a restart.
        assertTrue(saved("other") && out.contains("packs: file/b\n== Mods\n== Resource Pack Directory\nfield: Resource pack folder [other] #FFE0E0E0\n"), out);
    }

    @Test
    void resetResizeCancelAndEscapeSaveNothing() throws Exception {
        save(dir.resolve("other").toString());
        String[] screens = play("fabric", "config\nclick Reset\nresize 400 300\nclick Cancel\npacks\n" + TYPE + "gone\nkey 256\nconfig\n").split("== ");
        // screens[4] follows the resize, so the Reset value must outlive init rebuilding the
        // widgets; screens[5] is the mod list after Cancel plus the packs line printed before its
        // redraw, screens[10] the mod list after Escape, and screens[11] the reopened screen still
        // showing other.
        assertTrue(screens[4].contains("[" + dir.resolve("resourcepacks") + "] #FFE0E0E0\nbutton: Confirm\n"), screens[4]);
        assertTrue(screens[5].equals("Mods\npacks: file/b\n") && screens[10].equals("Mods\n"));
        assertTrue(saved("other") && screens[11].contains("[" + dir.resolve("other") + "]"));
    }

    @Test
    void browsePutsChosenFolderInField() throws Exception {
        Path zenity = dir.resolve("zenity"), other = folder("other");
        Files.writeString(zenity, "#!/bin/sh\necho \"$@\" >> args\necho " + other + "\n");
        zenity.toFile().setExecutable(true);
        OutputStream in = start("fabric");
        in.write("config\nclick Browse\n".getBytes());
        // The dialog answers off the command thread, so each blank line lets the launcher run
        // queued tasks and redraw; 50 tries 200 ms apart allow about 10 seconds.
        for (int i = 0; i < 50 && !Files.readString(dir.resolve("out")).contains("[" + other + "]"); i++) {
            in.write('\n');
            in.flush();
            Thread.sleep(200);
        }
        assertTrue(finish().endsWith("[" + other + "] #FFE0E0E0\n"));
        // The dialog must open at the field's current folder, the default resourcepacks.
        assertTrue(Files.readString(dir.resolve("args")).contains("--filename=" + dir.resolve("resourcepacks")));
    }
}
