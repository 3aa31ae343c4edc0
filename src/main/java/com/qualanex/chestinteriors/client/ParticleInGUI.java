package com.qualanex.chestinteriors.client;

import net.minecraft.resources.ResourceLocation;

/**
 * Pairs frame textures with per-frame tick counts and an optional tint.
 */
public record ParticleInGUI(ResourceLocation[] textures, int[] ticksPerFrame, Integer color) {
}
