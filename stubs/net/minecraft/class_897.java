// Stand-in for Minecraft's EntityRenderer (class_897); the stand-in draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
}
