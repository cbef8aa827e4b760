// Stand-in for Minecraft's PlayerEntity (class_1657): an XP level and the messages the player was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public int field_7520;
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) { super(null, world); }

    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
