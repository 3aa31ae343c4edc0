/*
 * Restyles generic container and shulker box screens on the client from the block the local player
 * last right-clicked. The click handler stores that block state in
 * ChestInteriors.LAST_INTERACT_BLOCK, and the render handlers read it each frame to pick a
 * background texture, a dye-colored border and label colors. For an ender chest they also draw an
 * animated arc of particles. The particle slots live in a static array across frames, so each
 * frame both draws and refills them. init must run once to register all four listeners on the
 * NeoForge event bus.
 */
package com.qualanex.chestinteriors.client;

import com.qualanex.chestinteriors.ChestInteriors;
import com.qualanex.chestinteriors.ChestInteriorsFunction;
import com.qualanex.chestinteriors.Helpers;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ClientEventHandler {
    public static void init(){
        NeoForge.EVENT_BUS.addListener(ClientEventHandler::onRightClick);
        NeoForge.EVENT_BUS.addListener(ClientEventHandler::onRenderBackground);
        NeoForge.EVENT_BUS.addListener(ClientEventHandler::onRenderBackgroundShulker);
        NeoForge.EVENT_BUS.addListener(ClientEventHandler::onRenderLabel);
    }

    /**
     * Stores the state of the clicked block so the screen opened afterwards can read it. Events
     * return early when the entity's UUID and the local player's UUID are not the same reference.
     */
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        BlockPos pos = event.getHitVec().getBlockPos();

        assert Minecraft.getInstance().player != null;
        if (event.getEntity().getUUID() != Minecraft.getInstance().player.getUUID())
            return;

        ChestInteriors.LAST_INTERACT_BLOCK = event.getLevel().getBlockState(pos);
    }

    /**
     * Textures generic_0 to generic_7 in the minecraft namespace, one per animation frame of the
     * ender chest particle.
     */
    private static final ResourceLocation[] GENERIC_PARTICLES = new ResourceLocation[8];
    static {
        for (int i = 0; i < GENERIC_PARTICLES.length; i++) {
            GENERIC_PARTICLES[i] = Helpers.id("minecraft", "textures/particle/generic_"+i+".png");
        }
    }
    /**
     * Slot i is placed at i*45 degrees, so the five slots span 0 to 180 degrees.
     */
    private static final ParticleInGUIHolder[] particles = new ParticleInGUIHolder[5];

    /**
     * Runs only for ContainerScreen. Labels sit at fixed offsets in the image; for a 168 px
     * three-row image, inventoryLabelY is 74.
     */
    private static void onRenderLabel(ContainerScreenEvent.Render.Foreground event) {
        AbstractContainerScreen<?> containerScreen = event.getContainerScreen();
        if (!(containerScreen instanceof ContainerScreen)) {
            return;
        }
        int imageWidth = containerScreen.getXSize();
        int imageHeight = containerScreen.getYSize();

        int titleLabelX = 8;
        int titleLabelY = 6;
        int inventoryLabelX = 8;
        int inventoryLabelY = imageHeight - 94;

        Integer color = ChestInteriorsFunction.stateToColor(ChestInteriors.LAST_INTERACT_BLOCK);

        if (ChestInteriors.LAST_INTERACT_BLOCK.is(Blocks.ENDER_CHEST)){
            // Eight frames at five ticks each give every particle a 40-tick lifetime.
            int[] ticksPerFrame = new int[GENERIC_PARTICLES.length];
            Arrays.fill(ticksPerFrame, 5);
            // The particles take the ender chest label color from stateToColor as their tint.
            ParticleInGUI portalParticle = new ParticleInGUI(GENERIC_PARTICLES, ticksPerFrame, color);

            long currentTime = Minecraft.getInstance().level.getGameTime();
            RandomSource randomSource = Minecraft.getInstance().level.getRandom();
            int centerX = imageWidth / 2;
            // The arc centre sits 27 px above the image middle, so a 176×168 image gives (88, 57).
            int centerY = imageHeight / 2 - 27;

            // Particles travel inward, from radius 108 to radius 72, over their lifetime.
            int startRadius = 108;
            int finalRadius = 72;

            // A slot is drawn every frame and only replaced once it is empty or dead, or born later
            // than a new one would be, as after joining a world whose clock is behind. Births are
            // staggered by i*3 ticks, and the renderer skips a particle until its birth tick.
            for (int i = 0; i < particles.length; i++) {
                if (particles[i]!=null){
                    particles[i].render(event.getGuiGraphics(), 0, 8);
                    // reuse
                    if (!particles[i].isDead() && particles[i].getBirthTick() <= currentTime + i * 3) continue;
                }

                // Screen y grows downward, so subtracting the sine puts every angle from 0 to 180
                // degrees level with or above the centre.
                double angleRad = Math.toRadians(i * 45);

                // For i = 1 (45 degrees) cos and sin are about 0.707, so the start is 76 px right
                // of and 76 px above the centre, and the end is 51 px each way.
                int startX = centerX + Math.round((float) (Math.cos(angleRad) * startRadius));
                int startY = centerY - Math.round((float) (Math.sin(angleRad) * startRadius));

                int finalX = centerX + Math.round((float) (Math.cos(angleRad) * finalRadius));
                int finalY = centerY - Math.round((float) (Math.sin(angleRad) * finalRadius));

                // nextInt(33) - 16 jitters each endpoint by -16 to 16 px. A refill is only stored
                // here, so it is first drawn on a later frame.
                particles[i] = new ParticleInGUIHolder(
                        portalParticle,
                        startX + randomSource.nextInt(16*2+1) - 16,
                        startY + randomSource.nextInt(16*2+1) - 16,
                        finalX + randomSource.nextInt(16*2+1) - 16,
                        finalY + randomSource.nextInt(16*2+1) - 16,
                        currentTime + i * 3
                );
            }
        }



        // With no mapped color nothing is drawn here. Otherwise both labels are drawn in that
        // color without a shadow.
        if (color != null){
            event.getGuiGraphics().drawString(Minecraft.getInstance().font, containerScreen.getTitle(), titleLabelX, titleLabelY, color, false);

            assert Minecraft.getInstance().player != null;
            event.getGuiGraphics().drawString(Minecraft.getInstance().font, Minecraft.getInstance().player.getInventory().getDisplayName(), inventoryLabelX, inventoryLabelY, color, false);
        }
    }

    /**
     * The top part holds the title plus the rows (rows*18+17 px). The 96 px player-inventory part
     * is always taken from v=126, so the texture must follow the six-row chest layout. For
     * example, 3 rows gives a 71 px top, and the bottom is drawn at topPos+71.
     */
    private static void renderBg(
            GuiGraphics graphics,
            ResourceLocation bg, int width, int height, int imageWidth, int imageHeight, int containerRows) {
        // Centres the image: a 320 px wide screen and a 176 px image give leftPos 72.
        int leftPos = (width - imageWidth) / 2;
        int topPos = (height - imageHeight) / 2;

        graphics.blit(bg, leftPos, topPos, 0, 0, imageWidth, containerRows*18+17);
        graphics.blit(bg, leftPos, topPos+containerRows*18+17, 0, 126, imageWidth, 96);
    }

    private static void renderDyeColorFrame(GuiGraphics graphics, DyeColor color, int width, int height, int imageWidth, int imageHeight) {
        int leftPos = (width - imageWidth) / 2;
        int topPos = (height - imageHeight) / 2;

        // getFireworkColor supplies only RGB, and forcing the top byte to 0xff makes the ARGB fill
        // opaque.
        int argb = 0xff_00_00_00 | color.getFireworkColor();
        // The fill extends one pixel past each edge. Drawn before the background, it is visible
        // only as that border.
        graphics.fillGradient(RenderType.guiOverlay(), leftPos - 1, topPos - 1, leftPos + imageWidth +1, topPos + imageHeight + 1, argb, argb, -100);
    }

    /**
     * Handles ContainerScreen only. When the clicked block maps to no background texture, nothing
     * is drawn here.
     */
    public static void onRenderBackground(ContainerScreenEvent.Render.Background event) {
        AbstractContainerScreen<?> containerScreen = event.getContainerScreen();
        if (!(containerScreen instanceof ContainerScreen)) {
            return;
        }

        int width = containerScreen.width;
        int height = containerScreen.height;
        int imageWidth = containerScreen.getXSize();
        int imageHeight = containerScreen.getYSize();
        // The height is 114 px of fixed layout plus 18 px per row, so 168 gives 3 rows and 222
        // gives 6.
        int containerRows = (imageHeight - 114) / 18;

        ResourceLocation bg = ChestInteriorsFunction.stateToBgTexture(ChestInteriors.LAST_INTERACT_BLOCK);

        if (bg != null)
            renderBg(event.getGuiGraphics(), bg, width, height, imageWidth, imageHeight, containerRows);
    }

    /**
     * Handles ShulkerBoxScreen only and draws the whole image in one blit from the texture's
     * top-left, unlike the split chest layout.
     */
    public static void onRenderBackgroundShulker(ContainerScreenEvent.Render.Background event) {
        AbstractContainerScreen<?> containerScreen = event.getContainerScreen();
        if (!(containerScreen instanceof ShulkerBoxScreen)) {
            return;
        }

        int width = containerScreen.width;
        int height = containerScreen.height;
        int imageWidth = containerScreen.getXSize();
        int imageHeight = containerScreen.getYSize();

        int leftPos = (width - imageWidth) / 2;
        int topPos = (height - imageHeight) / 2;

        ResourceLocation bg = ChestInteriorsFunction.stateToBgTexture(ChestInteriors.LAST_INTERACT_BLOCK);
        if (bg == null)
            return;

        // The frame is drawn before the blit below. The plain shulker_box has no dye color and so
        // gets no frame.
        DyeColor dyeColor = ChestInteriorsFunction.stateToBgDyeColor(ChestInteriors.LAST_INTERACT_BLOCK);
        if (dyeColor != null)
            renderDyeColorFrame(event.getGuiGraphics(), dyeColor, width, height, imageWidth, imageHeight);
        event.getGuiGraphics().blit(bg, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
