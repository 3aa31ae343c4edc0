// Does the loader's and the game's part against the stand-ins in stubs/: constructs the mod, lets the
// local player right-click the blocks named on the command line, opens their screens, renders a few
// frames of each and prints what was drawn.
package example;

import com.qualanex.chestinteriors.ChestInteriors;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.include.com.google.gson.Gson;

public class ChestInteriorsExample {
    private static final long[] TICKS = {0, 3, 20, 40, 41};
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final List<Method> SLOT_HIGHLIGHT_HANDLERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        for (String id : args) {
            AbstractContainerScreen<?> screen = open(id);
            for (long tick : TICKS) {
                System.out.println(id + ", " + screen.getClass().getSimpleName() + ", tick " + tick + ":");
                for (String call : render(screen, tick).calls) System.out.println("    " + call);
            }
        }
    }

    /**
     * Sets up the client, constructs the mod as the loader does on a client, and finds the handlers
     * that its client mixins inject at the return of renderSlotHighlight.
     */
    public static void start() throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new ClientLevel(42);
        minecraft.player = new Player(minecraft.level, UUID.randomUUID());
        if (Arrays.asList(ChestInteriors.class.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT))
            ChestInteriors.class.getConstructor().newInstance();

        Map<?, ?> config;
        try (Reader reader = new InputStreamReader(ChestInteriorsExample.class.getResourceAsStream("/chestinteriors.mixins.json"))) {
            config = new Gson().fromJson(reader, Map.class);
        }
        for (Object mixin : (List<?>) config.get("client")) {
            for (Method method : Class.forName(config.get("package") + "." + mixin).getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && inject.method()[0].startsWith("renderSlotHighlight(") && inject.at()[0].value().equals("RETURN")) {
                    method.setAccessible(true);
                    SLOT_HIGHLIGHT_HANDLERS.add(method);
                }
            }
        }
    }

    /**
     * The block with this id, registered as the mod that adds it would when the registry lacks it.
     */
    public static BlockState blockState(String id) {
        ResourceLocation key = ResourceLocation.parse(id);
        if (!BuiltInRegistries.BLOCK.containsKey(key)) Registry.register(BuiltInRegistries.BLOCK, key, new Block());
        return BuiltInRegistries.BLOCK.get(key).defaultBlockState();
    }

    public static void click(Player player, String id) {
        player.level().setBlockAndUpdate(POS, blockState(id));
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, new BlockHitResult(POS)));
    }

    /**
     * The local player right-clicks the block and its screen opens.
     */
    public static AbstractContainerScreen<?> open(String id) {
        click(Minecraft.getInstance().player, id);
        AbstractContainerScreen<?> screen = id.endsWith("shulker_box")
                ? new ShulkerBoxScreen(Component.literal(id)) : new ContainerScreen(3, Component.literal(id));
        screen.init(Minecraft.getInstance(), 427, 240);
        return screen;
    }

    public static GuiGraphics render(AbstractContainerScreen<?> screen, long tick) throws Exception {
        Minecraft.getInstance().level.setGameTime(tick);
        GuiGraphics graphics = new GuiGraphics();
        NeoForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(screen, graphics));
        highlightSlot(graphics, 8, 18);
        NeoForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(screen, graphics));
        return graphics;
    }

    /**
     * The hovered slot's highlight, followed by what the mixins add at its return.
     */
    public static void highlightSlot(GuiGraphics graphics, int x, int y) throws Exception {
        int color = 0x80ffffff;
        AbstractContainerScreen.renderSlotHighlight(graphics, x, y, 0, color);
        for (Method handler : SLOT_HIGHLIGHT_HANDLERS)
            handler.invoke(null, graphics, x, y, 0, color, new CallbackInfo("renderSlotHighlight", false));
    }
}
