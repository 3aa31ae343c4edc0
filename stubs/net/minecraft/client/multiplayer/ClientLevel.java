// Stand-in for Minecraft's ClientLevel: the client's level with its game time and random source.
package net.minecraft.client.multiplayer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RandomSource random;
    private long gameTime;

    public ClientLevel(long seed) {
        random = RandomSource.create(seed);
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public RandomSource getRandom() {
        return random;
    }
}
