/*
 * Tests the mod's pure rules without events. One test covers which block ids map to a background
 * texture or a dye colour. The other renders a particle holder at chosen ticks and checks where
 * and with which frame texture each blit lands. The last check is the tint that renderParticle
 * sets and then resets around one blit.
 */
package com.qualanex.chestinteriors;

import static com.qualanex.chestinteriors.ChestInteriorsFunction.*;
import static example.ChestInteriorsExample.blockState;
import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.chestinteriors.client.ParticleInGUI;
import com.qualanex.chestinteriors.client.ParticleInGUIHolder;
import com.qualanex.chestinteriors.client.ParticleInGUIRenderer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

import org.junit.jupiter.api.Test;

class ChestInteriorsRulesTest {
    @Test
    void blockIdsPickBackgroundAndDye() {
        // A chest from any namespace whose path starts with a wood name gets that wood's
        // background, while the plain vanilla chest and a null state get none.
        assertEquals(ResourceLocation.parse("chestinteriors:textures/gui/container/oak_bg.png"), stateToBgTexture(blockState("othermod:oak_chest")));
        assertNull(stateToBgTexture(blockState("minecraft:chest")));
        assertNull(stateToBgTexture(null));

        assertEquals(DyeColor.LIGHT_GRAY, stateToBgDyeColor(blockState("minecraft:light_gray_shulker_box")));
        // Only dyed shulker boxes give a colour: the undyed box and a dyed block that is not a
        // shulker box both give null.
        assertNull(stateToBgDyeColor(blockState("minecraft:shulker_box")));
        assertNull(stateToBgDyeColor(blockState("minecraft:red_wool")));
    }

    @Test
    void particleFramesAndPathAtTheirBounds() {
        ClientLevel level = new ClientLevel(0);
        Minecraft.getInstance().level = level;
        ResourceLocation first = ResourceLocation.parse("test:first");
        ResourceLocation last = ResourceLocation.parse("test:last");
        ParticleInGUIHolder holder = new ParticleInGUIHolder(
                new ParticleInGUI(new ResourceLocation[]{first, last}, new int[]{5, 5}, null), 0, 0, 40, -20, 100);

        GuiGraphics graphics = new GuiGraphics();
        // The asserted blits show the particle living from tick 100 to 109, so ticks 99 and 110
        // draw nothing. Ticks 104 and 105 straddle the switch from the first 5-tick frame to the
        // second. It moves 4 right and 2 up per tick, so tick 105 is at (20, -10).
        for (long tick : new long[]{99, 100, 104, 105, 109, 110}) {
            level.setGameTime(tick);
            holder.render(graphics, 0, 8);
        }
        assertEquals(List.of("blit test:first 0 0 8 8 0.0 0.0 8 8 8 8",
                "blit test:first 16 -8 8 8 0.0 0.0 8 8 8 8",
                "blit test:last 20 -10 8 8 0.0 0.0 8 8 8 8",
                "blit test:last 36 -18 8 8 0.0 0.0 8 8 8 8"), graphics.calls.stream().filter(call -> call.startsWith("blit")).toList());

        graphics = new GuiGraphics();
        // The 0x80102030 tint is recorded as setColor before the blit, and the colour is reset to
        // opaque white (ffffffff) afterwards.
        ParticleInGUIRenderer.renderParticle(graphics, 0x80102030, first, 8, 0, 0);
        assertEquals(List.of("setColor 80102030", "blit test:first 0 0 8 8 0.0 0.0 8 8 8 8", "setColor ffffffff"), graphics.calls);
    }
}
