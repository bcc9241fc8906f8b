/*
 * Entry point of the mod. The constructor hooks the setup and creative-tab listeners onto the mod
 * event bus and registers this object on the NeoForge bus for server events. Common setup
 * registers the catch-message and spawn listeners. On server start, each custom spec requirement
 * is registered with Pixelmon's specification proxy, so specs can then use their keys. The
 * constructor also stores the instance for getInstance.
 */
package fr.elletia.pixelspecs;

import com.mojang.logging.LogUtils;
import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;
import com.pixelmonmod.pixelmon.Pixelmon;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(PixelSpecs.MOD_ID)
public class PixelSpecs {

    public static final String MOD_ID = "pixelspecs";

    private static final Logger LOGGER = LogUtils.getLogger();

    private static PixelSpecs instance;

    private Logger logger = null;

    public PixelSpecs(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        // This registration lets the annotated onServerStarting method receive the server starting
        // event.
        NeoForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        instance = this;
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the listener registration to the main thread after parallel mod
        // setup.
        event.enqueueWork(() -> {
            Pixelmon.EVENT_BUS.register(new SpecMessageListener());
            NeoForge.EVENT_BUS.register(new SpecMessageSpawnListener());
        });
    }

    public Logger getLogger() {
        // The logger is created on first request and reused after that.
        if (logger == null) {
            logger = LoggerFactory.getLogger("PixelSpecs");
        }
        return logger;
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // One prototype of each requirement is registered. Each prototype is used to parse the
        // matching spec keys into new instances.
        PokemonSpecificationProxy.register(new RandomizeIVsRequirement());
        PokemonSpecificationProxy.register(new ShinyChanceRequirement());
        PokemonSpecificationProxy.register(new MinimumIVsPercentageRequirement());
        PokemonSpecificationProxy.register(new PaletteChanceRequirement());
        PokemonSpecificationProxy.register(new HiddenAbilityChanceRequirement());
        PokemonSpecificationProxy.register(new LegendaryChanceRequirement());
        PokemonSpecificationProxy.register(new MessageRequirement());
    }

    public static PixelSpecs getInstance() {
        return instance;
    }

}
