// Stand-in for Minecraft's client Screen: the tooltip asks it by reflection whether Shift is held.
package net.minecraft.client.gui.screen;

public class Screen {
    public static boolean shiftDown;

    public static boolean hasShiftDown() { return shiftDown; }
}
