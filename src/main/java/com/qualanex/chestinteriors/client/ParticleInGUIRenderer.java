/*
 * Draws a ParticleInGUIHolder at the current world game time. The tick since birth picks the frame
 * from the cumulative frame durations and the position from the holder's interpolation. The frame
 * is then blitted with an optional tint, which is reset afterwards.
 */
package com.qualanex.chestinteriors.client;

import com.qualanex.chestinteriors.Helpers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ParticleInGUIRenderer {
    /**
     * Returns the first frame whose cumulative end exceeds the tick. With five ticks per frame,
     * tick 12 passes totals 5 and 10 and stops at 15, giving frame 2.
     */
    private static int getFrameIndex(int tickInLoop, int[] ticksPerFrame) {
        int accumulated = 0;
        for (int i = 0; i < ticksPerFrame.length; i++) {
            accumulated += ticksPerFrame[i];
            if (tickInLoop < accumulated) {
                return i;
            }
        }
        return ticksPerFrame.length - 1; // fallback
    }


    public static void render(GuiGraphics graphics, ParticleInGUIHolder particle, int offset, int size) {
        // With no level loaded the tick stays 0, so any particle born later is skipped.
        long currentTick = 0;
        if (Minecraft.getInstance().level != null)
            currentTick = Minecraft.getInstance().level.getGameTime();

        int tickInLoop = Math.toIntExact(currentTick - particle.getBirthTick());
        // Nothing is drawn before birth or after the lifetime.
        if (tickInLoop < 0 || tickInLoop >= particle.getTotalTicks()) return;

        // The offset, wrapped by the modulo, shifts only the animation phase. The position still
        // uses the unshifted tick.
        int index = getFrameIndex((tickInLoop + offset) % particle.getTotalTicks(), particle.getParticle().ticksPerFrame());

        renderParticle(graphics, particle.getParticle().color(),
                particle.getParticle().textures()[index], size,
                particle.getCurrentX(tickInLoop),
                particle.getCurrentY(tickInLoop));
    }


    public static void renderParticle(
            GuiGraphics graphics, Integer color, ResourceLocation texture,
            int size, int x, int y) {
        if (color != null) {
            float r = Helpers.red(color) / 255f;
            float g = Helpers.green(color) / 255f;
            float b = Helpers.blue(color) / 255f;

            float a;
            if ((color & 0xFF_00_00_00) == 0) {
                a = 1.0f;  // fully opaque if alpha isn't specified
            } else {
                a = Helpers.alpha(color) / 255f;
            }

            graphics.setColor(r, g, b, a);
        }

        // Scales the full 8×8 texture to size×size at (x, y).
        graphics.blit(
                texture,
                x, y,
                size, size,
                0.0F, 0.0F,
                8, 8,
                8, 8
        );

        // Resets the tint to white so later GUI drawing is not colored by this particle.
        graphics.setColor(1F, 1F, 1F, 1F);
    }
}
