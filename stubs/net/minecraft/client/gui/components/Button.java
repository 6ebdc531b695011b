package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's Button: a click presses it while active. */
public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public void onClick() {
        if (active) onPress.onPress(this);
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        System.out.println("button: " + message.getString() + (active ? "" : " (inactive)"));
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress) {
        /**
         * Position and size are ignored here, unlike the game's builder.
         */
        public Builder pos(int x, int y) { return this; }

        public Builder size(int width, int height) { return this; }

        public Button build() { return new Button(message, onPress); }
    }
}
