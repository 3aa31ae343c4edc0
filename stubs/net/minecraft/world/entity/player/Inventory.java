// Stand-in for Minecraft's player Inventory: only its name.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;

public class Inventory {
    public Component getDisplayName() {
        return Component.literal("Inventory");
    }
}
