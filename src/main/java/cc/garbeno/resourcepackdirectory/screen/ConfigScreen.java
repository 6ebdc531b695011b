/*
 * Edits the resource pack directory through a text field that is validated on every change, plus
 * Confirm, Cancel, Browse and Reset buttons. Only Confirm saves, through ConfigManager, and then
 * notifies PathChangeEvent. The static curPath and pendingText are shared by all instances, so
 * unconfirmed text survives a re-init such as a resize until onClose clears it.
 */
package cc.garbeno.resourcepackdirectory.screen;

import cc.garbeno.resourcepackdirectory.AsyncFileDialogs;
import cc.garbeno.resourcepackdirectory.config.ConfigManager;
import cc.garbeno.resourcepackdirectory.event.PathChangeEvent;

import com.mojang.logging.LogUtils;

import java.io.File;
import java.nio.file.Path;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.jspecify.annotations.NonNull;

public class ConfigScreen extends Screen {

    private static final int COLOR_VALID = 0xFFE0E0E0;
    private static final int COLOR_INVALID = 0xFFE00000;

    private final Screen parent;
    /**
     * Last confirmed directory: read once when the class loads, and updated only after a
     * successful confirm.
     */
    private static String curPath;
    private EditBox pathTextField;
    /**
     * Raw, untrimmed field text, restored by the next init on any instance.
     */
    private static String pendingText;
    private Button confirmButton;
    private boolean pathValid = true;

    static {
        curPath = ConfigManager.getResourcepackdirectory();
    }

    public ConfigScreen(Screen parent) {
        super(Component.translatable("resourcepackdirectory.config.title"));
        this.parent = parent;
    }

    /**
     * An existing directory is required first, then characters are scanned. Control characters and
     * <>"|?* fail, and a colon passes only at index 1, so "C:\packs" passes but "/a:b" fails.
     */
    private static boolean isPathValid(String path) {
        if (path == null || path.trim().isEmpty()) return false;

        File f = Path.of(path).toFile();
        if (!f.exists() || !f.isDirectory()) return false;

        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c < 0x20) return false;
            if (c == '<' || c == '>' || c == '"' || c == '|' || c == '?' || c == '*') return false;
            if (c == ':' && i != 1) return false;
        }
        return true;
    }

    private void refreshValidation(String text) {
        pendingText = text;
        pathValid = isPathValid(text.trim());
        pathTextField.setTextColor(pathValid ? COLOR_VALID : COLOR_INVALID);
        // This is null until init has built the button.
        if (confirmButton != null) {
            confirmButton.active = pathValid;
        }
    }

    @Override
    protected void init() {
        // The buttons below are 100 wide, at -205, -100, +5 and +110 from the centre, with 5-pixel
        // gaps. On an 854-wide screen, Confirm starts at 222.
        int fieldWidth = 400;
        int fieldX = this.width / 2 - fieldWidth / 2;
        int fieldY = this.height / 2 - 20;
        pathTextField = new EditBox(
                this.font,
                fieldX,
                fieldY,
                fieldWidth,
                20,
                Component.translatable("resourcepackdirectory.config.path")
        );
        // This is set before setValue so the limit also applies to the restored text.
        pathTextField.setMaxLength(250);
        String initText = (pendingText == null) ? curPath : pendingText;
        pathTextField.setValue(initText);
        pathTextField.moveCursorToStart(false);
        // The responder is registered after setValue, so the initial text is checked by the
        // explicit call at the end of init.
        pathTextField.setResponder(this::refreshValidation);
        this.addRenderableWidget(pathTextField);
        // 添加确定按钮
        confirmButton = Button.builder(Component.translatable("resourcepackdirectory.config.confirm"), button -> {
            if (!pathValid) return;
            String inputPath = pathTextField.getValue().trim();
            if (!inputPath.isEmpty()) {
                // ConfigManager validates again and stores the absolute path, while curPath keeps
                // the typed form. The screen closes whether or not the path was accepted.
                if (ConfigManager.setResourcepackdirectory(inputPath)) {
                    curPath = inputPath;
                    PathChangeEvent.setPath(Path.of(inputPath));
                }
            }
            this.onClose();
        }).pos(this.width / 2 - 100 - 105, this.height / 2 + 10)
                .size(100, 20)
                .build();
        this.addRenderableWidget(confirmButton);

        // 添加取消按钮
        Button cancelButton = Button.builder(Component.translatable("resourcepackdirectory.config.cancel"), button -> {
            this.onClose();
        }).pos(this.width / 2 - 100, this.height / 2 + 10)
                .size(100, 20)
                .build();
        this.addRenderableWidget(cancelButton);

        // 添加瀏覽按钮
        Button browseButton = Button.builder(Component.translatable("resourcepackdirectory.config.browse"), button -> {
            try {
                // The dialog starts at the confirmed directory only if it still exists; otherwise
                // it gets null.
                String s = curPath;
                File f = Path.of(s).toFile();
                if (!f.exists() || !f.isDirectory()) {
                    s = null;
                }
                AsyncFileDialogs.openFolderDialog(s).thenAccept(selectedPath -> {
                    LogUtils.getLogger().info("selectedPath {}", selectedPath);
                    // The result arrives off the client thread, so the update is submitted back to
                    // it. It is skipped if this screen is no longer shown, and setValue re-runs
                    // validation.
                    this.minecraft.submit(() -> {
                        if (selectedPath != null && this.minecraft.gui.screen() == this) {
                            pathTextField.setValue(selectedPath);
                            pathTextField.moveCursorToStart(false);
                        }
                    });
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).pos(this.width / 2 + 5, this.height / 2 + 10)
                .size(100, 20)
                .build();
        this.addRenderableWidget(browseButton);

        // 添加重設按钮
        Button resetButton = Button.builder(Component.translatable("resourcepackdirectory.button.reset_folder"), button -> {
            // This only fills the field and saves nothing; Confirm stays disabled if the default
            // folder is missing.
            pathTextField.setValue(ConfigManager.DEFAULT_PATH);
            pathTextField.moveCursorToStart(false);
        }).pos(this.width / 2 + 110, this.height / 2 + 10)
                .size(100, 20)
                .build();
        this.addRenderableWidget(resetButton);
        refreshValidation(pathTextField.getValue());
    }

    @Override
    public void extractRenderState(@NotNull GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);

        // 绘制标题
        context.centeredText(this.font,
                this.title,
                this.width / 2,
                this.height / 2 - 60,
                0xFFFFFFFF);

        // 绘制说明
        context.centeredText(this.font,
                Component.translatable("resourcepackdirectory.config.description"),
                this.width / 2,
                this.height / 2 - 40,
                0xFFAAAAAA);

        // 渲染文本框
        pathTextField.extractRenderState(context, mouseX, mouseY, delta);
    }


    @Override
    public boolean keyPressed(@NonNull KeyEvent event) {
        // The focused field sees the key first. If it does not consume Escape, focus is dropped
        // and the key still reaches the base screen.
        if (pathTextField.isFocused()) {
            if (pathTextField.keyPressed(event)) return true;
            if (event.isEscape()) {
                pathTextField.setFocused(false);
            }
        }

        return super.keyPressed(event);
    }

    public void onClose() {
        // Clearing the shared text makes the next opening start from curPath.
        pendingText = null;
        this.minecraft.gui.setScreen(this.parent);
    }
}
