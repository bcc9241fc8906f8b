// Stand-in for Minecraft's ChatFormatting: the colours and styles that the mod's messages use.
package net.minecraft;

public enum ChatFormatting {
    GOLD, BOLD, GRAY, DARK_GRAY, GREEN, YELLOW, AQUA, LIGHT_PURPLE
}
