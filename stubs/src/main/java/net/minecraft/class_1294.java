// Stand-in for Minecraft's StatusEffects, each effect a constant.
package net.minecraft;

public enum class_1294 { field_5904 }
