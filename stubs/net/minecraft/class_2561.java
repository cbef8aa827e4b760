// Stand-in for Minecraft's Text (class_2561): a string and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String string;
    public final List<class_124> formatting = new ArrayList<>();

    class_2561(String string) { this.string = string; }

    public static class_5250 method_43470(String string) { return new class_5250(string); }

    public String getString() { return string; }
}
