// Stand-in for Minecraft's WolfEntityRenderer (class_969); the stand-in draws nothing.
package net.minecraft;

public class class_969 extends class_897<class_1493> {
    public class_969(class_5617.class_5618 context) {}
}
