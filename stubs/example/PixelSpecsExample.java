// The example: does the hosts' part. It loads the mod as NeoForge does, then runs /pokegive and /pokespawn
// on the spec given on its command line, as Pixelmon's commands do.
package example;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.PokemonSpecification;
import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelspecs.PixelSpecs;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.CommandEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class PixelSpecsExample {

    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final Level LEVEL = new Level(false);

    // NeoForge constructs the mod, runs its common setup, then starts the server
    public static void start() {
        IEventBus modBus = BusBuilder.builder().build();
        new PixelSpecs(modBus, new ModContainer());
        modBus.post(new FMLCommonSetupEvent());
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    // A command runs on the server: CommandEvent is posted for its source
    public static CommandSourceStack runCommand(String name) {
        CommandSourceStack source = new CommandSourceStack(name, SERVER);
        // Only the event is posted, and no command is parsed or executed. On a NeoForge server,
        // CommandEvent comes before the parsed command runs.
        NeoForge.EVENT_BUS.post(new CommandEvent(new ParseResults<>(new CommandContextBuilder<>(source))));
        return source;
    }

    public static String describe(Pokemon pokemon) {
        return pokemon.getSpecies().getTranslatedName().getString() + ", palette " + pokemon.getPalette().getName()
                + ", ability " + pokemon.getAbility().getName() + ", IVs " + Arrays.toString(pokemon.getIVs().getArray())
                + " (" + pokemon.getIVs().getPercentage(1) + "%)";
    }

    public static void main(String[] args) {
        start();
        String text = String.join(" ", args);
        ParseAttempt<PokemonSpecification> spec = PokemonSpecificationProxy.create(text);
        if (!spec.wasSuccess()) {
            System.out.println("Invalid spec: " + spec.getError());
            return;
        }

        Pokemon given = spec.get().create();
        System.out.println("/pokegive Player " + text + ": " + describe(given));
        Pixelmon.EVENT_BUS.post(new PokemonReceivedEvent(new ServerPlayer("Player"), given));

        runCommand("Server");
        Pokemon spawned = spec.get().create();
        System.out.println("/pokespawn " + text + ": " + describe(spawned));
        // The spawned Pokémon is never added to LEVEL. Only EntityJoinLevelEvent is posted for it,
        // whereas a real spawn adds the entity to the level.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(new PixelmonEntity(spawned), LEVEL));
    }

}
