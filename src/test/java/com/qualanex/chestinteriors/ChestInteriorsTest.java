/*
 * Drives the mod end to end through the example harness. start() builds the client and the mod
 * once, and open() right-clicks a block and builds its screen. Each test posts render events into
 * a fresh GuiGraphics and compares the recorded calls. LAST_INTERACT_BLOCK is static and shared,
 * so every test opens its own block before drawing instead of depending on test order.
 */
package com.qualanex.chestinteriors;

import static example.ChestInteriorsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.event.ContainerScreenEvent.Render.Background;
import net.neoforged.neoforge.client.event.ContainerScreenEvent.Render.Foreground;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChestInteriorsTest {
    /**
     * 125 is the x that centres the 176-wide image in the 427-wide window: (427 - 176) / 2 =
     * 125.5, truncated. The next number in each line is y, which depends on the screen's height.
     */
    private static final String OAK = "blit chestinteriors:textures/gui/container/oak_bg.png 125 ";
    private static final String SHULKER = "blit chestinteriors:textures/gui/container/shulker_bg.png 125 ";

    /**
     * start() appends to a static list of mixin handlers, so running it more than once would
     * repeat every bevel call in slotHighlight.
     */
    @BeforeAll
    static void startMod() throws Exception {
        start();
    }

    /**
     * Each call posts a single event into a new GuiGraphics, so the list holds only what that
     * event drew.
     */
    private static List<String> draw(BiFunction<AbstractContainerScreen<?>, GuiGraphics, Event> event, AbstractContainerScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(event.apply(screen, graphics));
        return graphics.calls;
    }

    @Test
    void rightClickByTheLocalPlayerIsStored() {
        open("somemod:oak_chest");
        assertSame(blockState("somemod:oak_chest"), ChestInteriors.LAST_INTERACT_BLOCK);
        click(new Player(Minecraft.getInstance().player.level(), UUID.randomUUID()), "minecraft:chest");
        // A right-click by a player other than the local one leaves the stored block unchanged.
        assertSame(blockState("somemod:oak_chest"), ChestInteriors.LAST_INTERACT_BLOCK);
    }

    @Test
    void woodChestGetsItsBackground() {
        // A 3-row chest screen is 114 + 3 * 18 = 168 high, so y = (240 - 168) / 2 = 36. Its
        // background is blitted in two parts: 71 rows from v 0, then 96 rows from v 126 placed at
        // y 36 + 71 = 107.
        assertEquals(List.of(OAK + "36 0 0 176 71", OAK + "107 0 126 176 96"), draw(Background::new, open("somemod:oak_chest")));
        assertEquals(List.of(), draw(Background::new, open("minecraft:chest")));
    }

    @Test
    void shulkerBoxGetsItsBackgroundInADyedFrame() {
        // The shulker screen is 166 high, so y is 37. The red frame sits one pixel outside the
        // image (x 124 to 125 + 176 + 1 = 302, y 36 to 204), in RED's firework colour B3312C at
        // full alpha and at z -100. The undyed box gets no frame.
        assertEquals(List.of("fillGradient gui_overlay 124 36 302 204 ffb3312c ffb3312c -100", SHULKER + "37 0 0 176 166"),
                draw(Background::new, open("minecraft:red_shulker_box")));
        assertEquals(List.of(SHULKER + "37 0 0 176 166"), draw(Background::new, open("minecraft:shulker_box")));

        AbstractContainerScreen<?> chestScreen = open("minecraft:chest");
        click(Minecraft.getInstance().player, "minecraft:red_shulker_box");
        // The texture follows the last clicked block, not the screen type. A chest screen opened
        // before clicking a red shulker box draws the shulker texture in the chest's two-part
        // layout, and without a frame.
        assertEquals(List.of(SHULKER + "36 0 0 176 71", SHULKER + "107 0 126 176 96"), draw(Background::new, chestScreen));
    }

    @Test
    void darkOakChestRecoloursItsLabels() {
        // The title and the inventory label are redrawn in cc9400 without a shadow; an oak chest
        // leaves the labels alone.
        assertEquals(List.of("drawString 'somemod:dark_oak_chest' 8 6 cc9400 false", "drawString 'Inventory' 8 74 cc9400 false"),
                draw(Foreground::new, open("somemod:dark_oak_chest")));
        assertEquals(List.of(), draw(Foreground::new, open("somemod:oak_chest")));
    }

    /**
     * The tinted particle blits of one frame, each split into its words.
     */
    private static List<String[]> particles(List<String> calls) {
        List<String[]> blits = new ArrayList<>();
        for (int i = 0; i < calls.size(); i++) {
            if (!calls.get(i).startsWith("blit minecraft:textures/particle/")) continue;
            // Each particle blit must come straight after the shared tint setColor ffa02dce.
            assertEquals("setColor ffa02dce", calls.get(i - 1));
            blits.add(calls.get(i).split(" "));
        }
        return blits;
    }

    @Test
    void enderChestParticlesDriftInwardThroughTheirFramesAndDie() throws Exception {
        AbstractContainerScreen<?> screen = open("minecraft:ender_chest");
        assertEquals(0, particles(render(screen, 1000).calls).size());

        // The first particle starts right of the centre at tick 1000 and moves left.
        String[] born = particles(render(screen, 1003).calls).get(0);
        assertEquals("minecraft:textures/particle/generic_0.png", born[1]);
        List<String[]> later = particles(render(screen, 1020).calls);
        assertEquals(5, later.size());
        assertEquals("minecraft:textures/particle/generic_4.png", later.get(0)[1]);
        assertTrue(Integer.parseInt(later.get(0)[2]) < Integer.parseInt(born[2]));

        // At 1040 the first one has lived its 40 ticks; the other four are still drawn.
        assertEquals(4, particles(render(screen, 1040).calls).size());

        // In a world joined later whose clock is behind, new particles are born and drawn.
        render(screen, 500);
        assertEquals(1, particles(render(screen, 501).calls).size());
    }

    private static List<String> slotHighlight() throws Exception {
        GuiGraphics graphics = new GuiGraphics();
        highlightSlot(graphics, 8, 18);
        return graphics.calls;
    }

    @Test
    void hoveredSlotGetsABevelledBorderOnCustomBackgrounds() throws Exception {
        open("somemod:oak_chest");
        // After the plain 16-pixel highlight, four 1-pixel strips add a bevel: dark 404040 on the
        // left and top, light ffffff on the right and bottom. Each strip keeps the 80 alpha of the
        // highlight colour.
        assertEquals(List.of("fillGradient gui_overlay 8 18 24 34 80ffffff 80ffffff 0",
                "fillGradient gui_overlay 7 17 8 34 80404040 80404040 0",
                "fillGradient gui_overlay 7 17 25 18 80404040 80404040 0",
                "fillGradient gui_overlay 24 18 25 34 80ffffff 80ffffff 0",
                "fillGradient gui_overlay 8 34 25 35 80ffffff 80ffffff 0"), slotHighlight());
        open("minecraft:chest");
        // Over a vanilla chest only the plain highlight is drawn.
        assertEquals(1, slotHighlight().size());
    }

    @Test
    void resourcesHoldEveryBackgroundAndNameTheMixinConfig() throws Exception {
        // The ender chest, the undyed shulker box and one chest per WoodType must each map to a
        // texture present under /assets; a missing one fails with the texture's id as the message.
        List<BlockState> states = new ArrayList<>(List.of(Blocks.ENDER_CHEST.defaultBlockState(), blockState("minecraft:shulker_box")));
        for (ChestInteriorsFunction.WoodType wood : ChestInteriorsFunction.WoodType.values())
            states.add(blockState("somemod:" + wood.name().toLowerCase(Locale.ROOT) + "_chest"));
        for (BlockState state : states) {
            ResourceLocation texture = ChestInteriorsFunction.stateToBgTexture(state);
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
        }

        // The mod's TOML must use the same mod id and name the mixin config that start() reads.
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(toml.contains("modId = \"" + ChestInteriors.MODID + "\""));
        assertTrue(toml.contains("config = \"chestinteriors.mixins.json\""));
    }
}
