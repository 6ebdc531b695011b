package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's text field. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int textColor = 0xFFE0E0E0;
    private Consumer<String> responder = text -> {};

    public EditBox(Object font, int x, int y, int width, int height, Component message) { super(message); }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }

    public void setValue(String text) {
        value = text.substring(0, Math.min(text.length(), maxLength));
        responder.accept(value);
    }

    public String getValue() { return value; }

    public void moveCursorToStart(boolean select) {
    }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setTextColor(int color) { textColor = color; }

    /**
     * Only Backspace, key 259, is handled here, removing the last character rather than the one at
     * the cursor.
     */
    public boolean keyPressed(KeyEvent event) {
        if (event.key() == 259) setValue(value.replaceAll(".$", ""));
        return event.key() == 259;
    }

    public void onClick() { setFocused(true); }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        System.out.printf("field: %s [%s] #%08X%s%n", message.getString(), value, textColor, isFocused() ? " (focused)" : "");
    }
}
