// Stand-in for Minecraft's GuiGraphics: records each draw call as a line of text instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    private void record(Object... parts) {
        StringJoiner line = new StringJoiner(" ");
        for (Object part : parts) line.add(String.valueOf(part));
        calls.add(line.toString());
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        record("blit", atlasLocation, x, y, uOffset, vOffset, uWidth, vHeight);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int width, int height, float uOffset, float vOffset,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        record("blit", atlasLocation, x, y, width, height, uOffset, vOffset, uWidth, vHeight, textureWidth, textureHeight);
    }

    public void fillGradient(RenderType renderType, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int z) {
        record("fillGradient", renderType, x1, y1, x2, y2, Integer.toHexString(colorFrom), Integer.toHexString(colorTo), z);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        record("drawString", "'" + text.getString() + "'", x, y, Integer.toHexString(color), dropShadow);
    }

    public void setColor(float red, float green, float blue, float alpha) {
        // Records the colour as AARRGGBB hex, rounding each 0 to 1 float to 0 to 255. The real
        // method sets the shader colour for later draws and records nothing.
        record("setColor", String.format("%02x%02x%02x%02x",
                Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255)));
    }
}
