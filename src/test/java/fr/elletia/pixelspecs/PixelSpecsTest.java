package fr.elletia.pixelspecs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.PokemonSpecification;
import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import example.PixelSpecsExample;

import fr.elletia.pixelspecs.utils.RandomUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PixelSpecsTest {

    /**
     * Static and run once, because PokemonSpecificationProxy keeps its registered requirements in
     * a static list that every test then shares.
     */
    @BeforeAll
    static void start() {
        PixelSpecsExample.start();
    }

    private static PokemonSpecification spec(String spec) {
        ParseAttempt<PokemonSpecification> attempt = PokemonSpecificationProxy.create(spec);
        // A refused spec fails the test with the parse error as the failure text, so callers only
        // ever get a parsed specification.
        assertTrue(attempt.wasSuccess(), attempt.getError());
        return attempt.get();
    }

    // /pokegive: the player receives the Pokemon
    private static List<String> give(Pokemon pokemon) {
        // A fresh player on each call, so the returned list holds only the messages from this one
        // delivery.
        ServerPlayer player = new ServerPlayer("Player");
        // The bus runs its listeners before post returns, so any message is already in the list
        // when it is returned.
        Pixelmon.EVENT_BUS.post(new PokemonReceivedEvent(player, pokemon));
        return player.messages;
    }

    // /pokespawn: the command runs, then the Pokemon joins the level, after the given number of ticks
    private static List<String> spawn(String spec, int ticks) {
        CommandSourceStack source = PixelSpecsExample.runCommand("Server");
        Pokemon pokemon = spec(spec).create();
        // With ticks at 0 the entity joins in the same server tick as the command;
        // messageIsSentOnceAndOnlyWhenOn expects one tick later to produce no message.
        for (int i = 0; i < ticks; i++) {
            PixelSpecsExample.SERVER.tick();
        }
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(new PixelmonEntity(pokemon), PixelSpecsExample.LEVEL));
        return source.messages;
    }

    @Test
    void startRegistersEveryKeyAndBothListeners() {
        // Each key given the value x must be refused, which proves it is registered: a word that
        // fits no registered requirement adds nothing, and the spec would parse.
        for (String key : List.of("minivs%", "shinychance", "palettechance", "hachance", "legendarychance")) {
            assertFalse(PokemonSpecificationProxy.create("pikachu " + key + ":x").wasSuccess(), key);
        }
        // An unregistered word would leave the requirement list empty, and matches would then be
        // true; a fresh Pikachu with all IVs at zero must fail randomivs.
        assertFalse(spec("pikachu randomivs").matches(new Pokemon(PixelmonSpecies.PIKACHU)));
        // One message from each path shows that both the received listener and the join listener
        // are registered.
        assertEquals(1, give(spec("pikachu msg").create()).size());
        assertEquals(1, spawn("pikachu msg", 0).size());
    }

    @Test
    void randomizeIVsSetsIVsAndMatchesOnlySetIVs() {
        PokemonSpecification spec = spec("pikachu randomizeivs");
        Pokemon pokemon = spec.create();
        // A new Pokemon starts with all six IVs at zero, so any non-zero IV shows that the key set
        // them.
        assertTrue(pokemon.getIVs().hasAnyIVBeenSet());
        assertTrue(spec.matches(pokemon));
    }

    @Test
    void minimumIVsPercentageReachesItsMinimumAndMatchesAboveIt() {
        PokemonSpecification spec = spec("pikachu minivs%:80");
        for (int i = 0; i < 50; i++) {
            Pokemon pokemon = spec.create();
            // The IVs are random, so this is checked 50 times; 80% needs at least 149 of the 186
            // IV points (148 gives 79.6, 149 gives 80.1).
            assertTrue(pokemon.getIVs().getPercentage(1) >= 80);
            assertTrue(spec.matches(pokemon));
        }
        // An untouched Pikachu sits at 0% and must fail the minimum.
        assertFalse(spec.matches(new Pokemon(PixelmonSpecies.PIKACHU)));
        // 100% can only be reached with all six IVs at 31.
        assertEquals(100.0, spec("pikachu minimumivspercentage:100").create().getIVs().getPercentage(1));
    }

    @Test
    void shinyChanceBareKeyIsCertainAndZeroNever() {
        assertTrue(ShinyChanceRequirement.isShiny(spec("pikachu shinychance").create()));
        assertFalse(ShinyChanceRequirement.isShiny(spec("pikachu schance:0").create()));
    }

    @Test
    void paletteChanceSetsThePaletteAndRefusesAValueWithoutANumber() {
        // The value is the palette name, a dash, then the chance; p% and pchance are checked as
        // aliases.
        assertTrue(spec("pikachu p%:shadow-100").create().isPalette("shadow"));
        assertFalse(spec("pikachu pchance:shadow-0").create().isPalette("shadow"));
        // A name without a dash and chance, and a non-number after the dash, must each be refused
        // with exactly these texts.
        assertEquals("Not enough data supplied for random palette chance",
                PokemonSpecificationProxy.create("pikachu p%:shadow").getError());
        assertEquals("Invalid chance specified", PokemonSpecificationProxy.create("pikachu palettechance:shadow-x").getError());
    }

    @Test
    void hiddenAbilityChanceGivesAHiddenAbilityOnlyWhereTheFormHasOne() {
        Pokemon pikachu = spec("pikachu hachance:100").create();
        assertTrue(pikachu.hasHiddenAbility());
        assertEquals("Lightning Rod", pikachu.getAbility().getName());
        // Unown has no hidden ability, so even at 100% it keeps its one normal ability, Levitate.
        assertEquals("Levitate", spec("unown h%:100").create().getAbility().getName());
    }

    @Test
    void legendaryChanceChangesTheSpeciesToAgreeWithItsRoll() {
        PokemonSpecification legendary = spec("pikachu legendarychance:100");
        Pokemon pokemon = legendary.create();
        assertTrue(LegendaryChanceRequirement.isLegendary(pokemon));
        assertTrue(legendary.matches(pokemon));
        // A plain Pikachu fails even though the spec names Pikachu, because the roll called for a
        // legendary.
        assertFalse(legendary.matches(new Pokemon(PixelmonSpecies.PIKACHU)));

        PokemonSpecification ordinary = spec("mewtwo legchance:0");
        pokemon = ordinary.create();
        // At 0 the named legendary must be replaced by a non-legendary, and the result must still
        // match.
        assertFalse(LegendaryChanceRequirement.isLegendary(pokemon));
        assertTrue(ordinary.matches(pokemon));
    }

    @Test
    void messageNamesTheOutcomesThatHappened() {
        // Every chance is 100 except the palette at 0. The expected text names shiny, legendary
        // and hidden ability but not the palette, and it shows the Pokemon as Mewtwo.
        List<String> messages = give(spec("pikachu schance:100 h%:100 legchance:100 p%:shadow-0 minivs%:100 message").create());
        assertEquals(List.of("\u2726 Congratulations! You caught the legendary \u2605 Shiny Mewtwo (100% IV)!\n"
                + "   \u27a4 There's a 100% chance it will be Shiny, a 100% chance it will be legendary"
                + " and a 100% chance it will have its Hidden Ability."), messages);
        // At schance:0 with no IV key, the Pikachu keeps all its IVs at zero, so the line reads 0%
        // IV and has no second line.
        assertEquals(List.of("\u2726 Congratulations! You caught Pikachu (0% IV)!"), spawn("pikachu schance:0 message", 0));
    }

    @Test
    void messageIsSentOnceAndOnlyWhenOn() {
        Pokemon pokemon = spec("pikachu message").create();
        assertEquals(1, give(pokemon).size());
        // Giving the same Pokemon a second time must send nothing.
        assertTrue(give(pokemon).isEmpty());
        assertTrue(give(spec("pikachu !message").create()).isEmpty());
        assertTrue(give(spec("pikachu message:false").create()).isEmpty());
        assertTrue(spawn("pikachu message", 1).isEmpty());
    }

    @Test
    void chanceRollIsKeyedOnTheUUIDAndTheKey() {
        int rolled = 0;
        for (int i = 0; i < 1000; i++) {
            UUID uuid = UUID.randomUUID();
            boolean roll = RandomUtils.getRandomChance(uuid, "shinychance", 50);
            // The same UUID and key must give the same roll; 0 must never pass and 100 must always
            // pass.
            assertEquals(roll, RandomUtils.getRandomChance(uuid, "shinychance", 50));
            assertFalse(RandomUtils.getRandomChance(uuid, "shinychance", 0));
            assertTrue(RandomUtils.getRandomChance(uuid, "shinychance", 100));
            rolled += roll ? 1 : 0;
        }
        // Over 1000 rolls at 50, the spread is about 16, so the 400 to 600 bounds sit over six
        // spreads from the mean of 500.
        assertTrue(rolled > 400 && rolled < 600, "rolled " + rolled);
    }

}
