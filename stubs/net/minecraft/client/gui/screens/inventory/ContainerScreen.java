// Stand-in for Minecraft's chest ContainerScreen, sized for its number of rows.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;

public class ContainerScreen extends AbstractContainerScreen<Object> {
    public ContainerScreen(int rows, Component title) {
        super(title);
        imageHeight = 114 + rows * 18;
    }
}
