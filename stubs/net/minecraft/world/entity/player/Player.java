// Stand-in for Minecraft's Player: its UUID, its level and its inventory.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.level.Level;

/**
 * Can be constructed directly here, while Minecraft's Player is abstract.
 */
public class Player {
    private final Level level;
    private final UUID uuid;
    private final Inventory inventory = new Inventory();

    public Player(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
