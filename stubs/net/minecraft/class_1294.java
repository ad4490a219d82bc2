// Stand-in for Minecraft's status effects.
package net.minecraft;

public enum class_1294 { field_5904, field_5910, field_5918, field_5909, field_5911 }
