package net.minecraft.client.input;

/** Stand-in for the game's key event: a GLFW key code, 256 being Escape. */
public record KeyEvent(int key) {
    public boolean isEscape() { return key == 256; }
}
