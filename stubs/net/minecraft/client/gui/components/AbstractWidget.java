package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's widget: a message, focus, and what a click does. */
public abstract class AbstractWidget {
    public final Component message;
    public boolean active = true;
    private boolean focused;

    protected AbstractWidget(Component message) { this.message = message; }

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public abstract void onClick();

    public abstract void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta);
}
