// Stand-in for Minecraft's RenderType: only its name.
package net.minecraft.client.renderer;

/**
 * Only a name here; Minecraft's RenderType also carries render state.
 */
public class RenderType {
    private static final RenderType GUI_OVERLAY = new RenderType("gui_overlay");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType guiOverlay() {
        return GUI_OVERLAY;
    }

    @Override
    public String toString() {
        return name;
    }
}
