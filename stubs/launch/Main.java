/*
 * Reads the mod's metadata from fabric.mod.json or, for any other loader name,
 * META-INF/neoforge.mods.toml, registers its Mixin configs, and reloads this class through a
 * loader that passes game, mod and loader-API classes through the Mixin transformer, so run() sees
 * them with mixins applied. run() then builds the mod and a client, reads one command per line
 * from standard input, applies it to the current screen and prints that screen after each line; an
 * empty line runs the queued client tasks.
 */
package launch;

import com.google.gson.Gson;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Stand-in launcher (see README): main() sets up Mixin, then calls run() on a copy of this class
 * loaded with the game and the mod through the Mixin transformer.
 */
public final class Main {
    static IMixinTransformerFactory factory;
    static ClassLoader gameLoader;

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Map<String, List<String>> mod = new HashMap<>();
        if (args[0].equals("fabric")) {
            Map<String, ?> json = new Gson().fromJson(new String(read("fabric.mod.json")), Map.class);
            mod.putAll((Map<String, List<String>>) json.get("entrypoints"));
            mod.put("mixins", (List<String>) json.get("mixins"));
        } else {
            String toml = new String(read("META-INF/neoforge.mods.toml"));
            mod.put("modId", values(toml, "modId"));
            mod.put("mixins", values(toml, "config"));
            mod.put("mod", List.of(args[1]));
        }
        MixinBootstrap.init();
        mod.get("mixins").forEach(Mixins::addConfiguration);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = factory.createTransformer();
        gameLoader = new ClassLoader(Main.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Any other class goes to the parent loader; launch.Main is in the pattern so that
                // run() links against the transformed classes.
                if (!name.matches("(net\\.(minecraft|fabricmc\\.api|neoforged)|com\\.(mojang|terraformersmc)|cc\\.garbeno)\\..*|launch\\.Main.*")) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    byte[] bytes = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, bytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
        };
        gameLoader.loadClass("launch.Main").getMethod("run", Map.class).invoke(null, mod);
    }

    private static byte[] bytes(String className) throws ClassNotFoundException { return read(className.replace('.', '/') + ".class"); }

    private static byte[] read(String name) throws ClassNotFoundException {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static List<String> values(String toml, String key) {
        return toml.lines().filter(line -> line.startsWith(key + " = ")).map(line -> line.split("\"")[1]).toList();
    }

    private static Object create(String name) throws Exception { return Class.forName(name).getConstructor().newInstance(); }

    public static void run(Map<String, List<String>> mod) throws Exception {
        boolean fabric = mod.containsKey("client");
        ModContainer container = new ModContainer();
        if (fabric) {
            for (String entrypoint : mod.get("client")) ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        } else {
            Class<?> main = Class.forName(mod.get("mod").get(0));
            if (!mod.get("modId").contains(main.getAnnotation(Mod.class).value())) throw new IllegalStateException("no @Mod");
            main.getConstructor(ModContainer.class).newInstance(container);
        }
        Minecraft minecraft = new Minecraft();
        Function<Screen, Screen> openConfig = fabric ? ((ModMenuApi) create(mod.get("modmenu").get(0))).getModConfigScreenFactory()::create
                : parent -> ((IConfigScreenFactory) container.extensions.get(IConfigScreenFactory.class)).createScreen(minecraft, parent);
        Screen modList = new Screen(Component.translatable("Mods")) {
            public void onClose() {
                // The mod list has no screen behind it here.
            }
        };
        minecraft.gui.setScreen(modList);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = ""; line != null; line = in.readLine()) {
            String[] words = line.split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            Screen screen = minecraft.gui.screen();
            List<AbstractWidget> widgets = screen.children;
            switch (words[0]) {
                case "config" -> minecraft.gui.setScreen(openConfig.apply(modList));
                case "click" -> widgets.stream().filter(w -> w.message.getString().equals(arg)).findFirst().ifPresent(w -> {
                    widgets.forEach(other -> other.setFocused(false));
                    w.onClick();
                });
                case "type" -> widgets.stream().filter(w -> w instanceof EditBox && w.isFocused()).forEach(w -> ((EditBox) w).setValue(arg));
                case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(arg)));
                case "resize" -> screen.init(minecraft, minecraft.width = Integer.parseInt(arg.split(" ")[0]),
                        minecraft.height = Integer.parseInt(arg.split(" ")[1]));
                case "packs" -> {
                    minecraft.getResourcePackRepository().reload();
                    System.out.println("packs: " + String.join(" ", minecraft.getResourcePackRepository().getAvailableIds()));
                }
                case "" -> minecraft.tasks.removeIf(task -> { task.run(); return true; });
                default -> System.out.println("unknown command: " + line);
            }
            minecraft.gui.screen().extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
        }
    }

    /** The launcher's Mixin service and global property service, both named in META-INF/services. */
    @SuppressWarnings("unchecked")
    public static final class Service extends MixinServiceAbstract implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        private record Key(String name) implements IPropertyKey {
        }

        public String getName() { return "StandInLauncher"; }

        public boolean isValid() { return true; }

        public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory offered) factory = offered;
            super.offer(internal);
        }

        public IClassProvider getClassProvider() { return this; }

        public IClassBytecodeProvider getBytecodeProvider() { return this; }

        public ITransformerProvider getTransformerProvider() { return null; }

        public IClassTracker getClassTracker() { return null; }

        public IMixinAuditTrail getAuditTrail() { return null; }

        public Collection<String> getPlatformAgents() { return List.of(); }

        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

        public InputStream getResourceAsStream(String name) { return Main.class.getClassLoader().getResourceAsStream(name); }

        public URL[] getClassPath() { return new URL[0]; }

        public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, gameLoader); }

        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, gameLoader); }

        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, Main.class.getClassLoader()); }

        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }

        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, true, 0); }

        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, flags);
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new Key(name); }

        public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }

        public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }

        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }

        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
    }
}
