package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's Screen: init(...) rebuilds it on opening and resize; Escape closes it, others reach the focused field. */
public class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Object font;
    public int width, height;
    public final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        System.out.println("== " + title.getString());
        children.forEach(widget -> widget.extractRenderState(context, mouseX, mouseY, delta));
    }

    /**
     * Escape closes without asking shouldCloseOnEsc as the game does, and other keys reach only a
     * focused EditBox.
     */
    public boolean keyPressed(KeyEvent event) {
        if (event.isEscape()) onClose();
        return event.isEscape() || children.stream().anyMatch(w -> w.isFocused() && w instanceof EditBox box && box.keyPressed(event));
    }

    public void onClose() { minecraft.gui.setScreen(null); }
}
