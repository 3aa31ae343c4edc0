/*
 * Maps the block state last clicked to styling for its container screen: a background texture, a
 * label and particle color, and a shulker dye color. Each lookup gets the block id from
 * Helpers.getBlockId and compares only its path, so the namespace is ignored and a null id gives
 * null.
 */
package com.qualanex.chestinteriors;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;

public class ChestInteriorsFunction {
    /**
     * Each constant's lowercased name is the prefix of a chest block path and of its background
     * texture name.
     */
    enum WoodType {
        ACACIA,
        MANGROVE,
        JUNGLE,
        BIRCH,
        OAK,
        DARK_OAK,
        CHERRY,
        SPRUCE,
        CRIMSON,
        WARPED,
        BAMBOO,
    }

    public static ResourceLocation stateToBgTexture(BlockState state){
        ResourceLocation id = Helpers.getBlockId(state);
        if (id==null) return null;

        if (id.getPath().equals("ender_chest"))
            return Helpers.id("textures/gui/container/ender_bg.png");
        else if (id.getPath().endsWith("shulker_box")){  // other dye color versions + default
            return Helpers.id("textures/gui/container/shulker_bg.png");
        }

        // MANGROVE, for example, matches mangrove_chest and yields
        // textures/gui/container/mangrove_bg.png, while a path such as chest matches no constant
        // and returns null.
        for (WoodType woodType: WoodType.values()){
            String name = woodType.name().toLowerCase(Locale.ROOT);
            if (id.getPath().equals(name+"_chest")){
                return Helpers.id("textures/gui/container/"+name+"_bg.png");
            }
        }
        return null;
    }

    public static Integer stateToColor(BlockState state){
        ResourceLocation id = Helpers.getBlockId(state);
        if (id==null) return null;
        // Only these five paths have a color, and every other block yields null.
        return switch (id.getPath()){
            case "ender_chest": yield Helpers.rgb(0xa0, 0x2d, 0xce);

            case "dark_oak_chest": yield Helpers.rgb(0xcc, 0x94, 0x00);
            case "spruce_chest": yield Helpers.rgb(0x08, 0x20, 0x10);

            case "mangrove_chest": yield Helpers.rgb(0x37, 0x72, 0x57);
            case "crimson_chest": yield Helpers.rgb(0x48, 0x27, 0x36);
            default: yield null;
        };
    }

    public static DyeColor stateToBgDyeColor(BlockState state){
        ResourceLocation id = Helpers.getBlockId(state);
        if (id==null) return null;

        if (!id.getPath().endsWith("shulker_box")) return null;
        // red_shulker_box matches the prefix red_, while the plain shulker_box matches none and
        // gets null.
        for (DyeColor dyeColor: DyeColor.values()){
            if (id.getPath().startsWith(dyeColor.getSerializedName() + "_")) return dyeColor;
        }
        return null;
    }

}
