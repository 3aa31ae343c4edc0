/*
 * Static helpers that turn block states into registry ids, build ids in this mod's namespace, and
 * pack or unpack colour ints.
 */
package com.qualanex.chestinteriors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Helpers {
    public static ResourceLocation getBlockId(BlockState state) {
        // A null state gives a null id instead of a lookup.
        if (state == null) return null;
        return BuiltInRegistries.BLOCK.getKey(state.getBlock());
    }

    public static ResourceLocation id(String path) {
        return id(ChestInteriors.MODID, path);
    }

    public static ResourceLocation id(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }

    /**
     * 0xRRGGBB, with no alpha byte.
     */
    public static int rgb(int r, int g, int b) {
        // The inputs are not masked, so each must be 0 to 255 or it spills into the next byte;
        // rgb(0x10, 0x20, 0x30) gives 0x102030.
        return r << 16 | g << 8 | b;
    }

    public static int argb(int a, int r, int g, int b) {
        return a << 24 | rgb(r, g, b);
    }

    public static int alpha(int color) {
        // The unsigned shift keeps the result in 0 to 255: for 0x80102030 it gives 0x80 (128),
        // where a signed shift would give a negative number.
        return color >>> 24;
    }

    public static int red(int color) {
        return color >> 16 & 0xFF;
    }

    public static int green(int color) {
        return color >> 8 & 0xFF;
    }

    public static int blue(int color) {
        return color & 0xFF;
    }
}
