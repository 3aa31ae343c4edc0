/*
 * Places one ParticleInGUI on a straight path from a start point to a final point. Its lifetime is
 * counted in world game ticks, from birthTick to birthTick plus the sum of its frame ticks.
 * ParticleInGUIRenderer reads the birth tick, the total ticks and the interpolated position to
 * draw each frame.
 */
package com.qualanex.chestinteriors.client;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class ParticleInGUIHolder {
    private final ParticleInGUI particle;
    private int totalTicks = 0;

    private final int startX, startY;
    private final int finalX, finalY;

    private final long birthTick;

    private final long deathTick;

    public ParticleInGUIHolder(ParticleInGUI particle, int startX, int startY, int finalX, int finalY, long birthTick) {
        this.particle = particle;
        this.startX = startX;
        this.startY = startY;
        this.finalX = finalX;
        this.finalY = finalY;
        this.birthTick = birthTick;
        for (int i: particle.ticksPerFrame()) totalTicks += i;

        this.deathTick = birthTick + totalTicks;
    }

    /**
     * The particle counts as dead once the game time reaches deathTick, and also whenever no level
     * is loaded.
     */
    public boolean isDead() {
        return Optional.ofNullable(Minecraft.getInstance().level)
                .map(l -> l.getGameTime() >= deathTick)
                .orElse(true);
    }

    public ParticleInGUI getParticle() {
        return particle;
    }

    public int getTotalTicks() {
        return totalTicks;
    }

    /**
     * Interpolates linearly with integer division. With start 100, final 60, 40 total ticks and
     * tick 10: 100 + (-40*10)/40 = 90.
     */
    public int getCurrentX(int tick) {
        return startX + (finalX - startX) * tick / totalTicks;
    }

    public int getCurrentY(int tick) {
        return startY + (finalY - startY) * tick / totalTicks;
    }


    public void render(GuiGraphics graphics, int offset, int size) {
        ParticleInGUIRenderer.render(graphics, this, offset, size);
    }

    public long getBirthTick() {
        return birthTick;
    }
}
