/*
 * Client-only mod entry point. Constructing it hands setup to ClientEventHandler.init.
 * LAST_INTERACT_BLOCK keeps the block the local player last right-clicked.
 */
package com.qualanex.chestinteriors;

import com.qualanex.chestinteriors.client.ClientEventHandler;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * With dist set to CLIENT only, the loader constructs this class on clients and never on a
 * dedicated server.
 */
@Mod(value = ChestInteriors.MODID, dist = Dist.CLIENT)
public class ChestInteriors {
    public static final String MODID = "chestinteriors";

    /**
     * The block the local player last right-clicked; air until the first click.
     */
    public static BlockState LAST_INTERACT_BLOCK = Blocks.AIR.defaultBlockState();

    public ChestInteriors() {
        ClientEventHandler.init();
    }
}
