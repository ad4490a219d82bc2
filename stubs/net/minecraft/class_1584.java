// Stand-in for Minecraft's ravager.
package net.minecraft;

public class class_1584 extends class_1297 {}
