// Stand-in for Minecraft's Screen: its title and size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    public int width;
    public int height;
    private final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /**
     * Stores only the size; the real init also builds widgets.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
