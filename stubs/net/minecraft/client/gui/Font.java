// Stand-in for Minecraft's Font, which nothing here measures or draws.
package net.minecraft.client.gui;

public class Font {
}
