// Stand-in for Minecraft's Goal (class_1352); the stand-in runs no AI, so a goal is only recorded.
package net.minecraft;

public abstract class class_1352 {
}
