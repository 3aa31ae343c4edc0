// Stand-in for Minecraft's ShulkerBoxScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;

public class ShulkerBoxScreen extends AbstractContainerScreen<Object> {
    /**
     * The real constructor also takes a menu and an inventory.
     */
    public ShulkerBoxScreen(Component title) {
        super(title);
    }
}
