/*
 * Mixin into AbstractContainerScreen that, after the vanilla slot highlight is drawn, adds a
 * one-pixel translucent bevel around the 16x16 slot, but only when the block last interacted with,
 * read from the shared ChestInteriors.LAST_INTERACT_BLOCK, maps to a background texture.
 */
package com.qualanex.chestinteriors.mixin;

import com.qualanex.chestinteriors.ChestInteriors;
import com.qualanex.chestinteriors.ChestInteriorsFunction;
import com.qualanex.chestinteriors.Helpers;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public class ContainerScreenMixin {
    /**
     * Runs at RETURN, so the border is painted over the highlight, and pBlitOffset is passed on as
     * the z value of each fill.
     */
    @Inject(method = "renderSlotHighlight(Lnet/minecraft/client/gui/GuiGraphics;IIII)V", at = @At("RETURN"), remap = false)
    private static void chestinteriors$addSlotBorder (GuiGraphics pGuiGraphics, int pX, int pY, int pBlitOffset, int color, CallbackInfo ci) {
        // A null texture means no custom background applies, so the slot keeps its vanilla look.
        boolean hasBgTexture = ChestInteriorsFunction.stateToBgTexture(ChestInteriors.LAST_INTERACT_BLOCK) != null;

        if (!hasBgTexture) {
            return;
        }

        // Bevelled slot border: dark on the top and left edges, light on the right and bottom edges
        int colorOut = Helpers.argb(128, 64, 64, 64);
        int colorIn  = Helpers.argb(128, 255,255,255);
        RenderType rt = RenderType.guiOverlay();
        // Each strip sits one pixel outside the slot; for pX=10, pY=20 the left strip covers x 9
        // to 10, y 19 to 36.
        pGuiGraphics.fillGradient(rt, pX - 1, pY - 1,      pX,      pY + 16, colorOut, colorOut, pBlitOffset);
        pGuiGraphics.fillGradient(rt, pX - 1, pY - 1, pX + 17,      pY,      colorOut, colorOut, pBlitOffset);
        // The right strip starts at pY, clear of the top strip, and the bottom strip runs to x 27
        // to close the lower right corner.
        pGuiGraphics.fillGradient(rt, pX + 16,     pY,      pX + 17, pY + 16, colorIn, colorIn, pBlitOffset);
        pGuiGraphics.fillGradient(rt, pX,      pY + 16, pX + 17, pY + 17, colorIn, colorIn, pBlitOffset);
    }
}
