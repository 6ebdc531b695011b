package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's drawing context: text is printed, not drawn. */
public class GuiGraphicsExtractor {
    public void centeredText(Object font, Component text, int x, int y, int color) {
        System.out.println("text: " + text.getString());
    }
}
