// Stand-in for Minecraft's TooltipDisplayComponent (class_10712); only its type is used.
package net.minecraft;

public class class_10712 {
}
