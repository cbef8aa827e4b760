// Stand-in for Minecraft's DefaultAttributeContainer (class_5132); its Builder holds each attribute's base value.
package net.minecraft;

import java.util.HashMap;

public class class_5132 {
    public static class class_5133 extends HashMap<class_6880<?>, Double> {
    }
}
