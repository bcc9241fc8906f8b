/*
 * Sets a Pokemon's palette when a percentage roll succeeds, with both the palette name and the
 * chance parsed from a single "key:palette-chance" token. The roll key includes the palette name,
 * so different palettes roll on their own. As a ChanceRequirement it reports to the broadcast
 * whether the Pokemon now shows that palette.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelspecs.utils.Pair;
import fr.elletia.pixelspecs.utils.ParseUtils;
import fr.elletia.pixelspecs.utils.RandomUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class PaletteChanceRequirement extends AbstractPokemonRequirement<Pair<String, Integer>> implements ChanceRequirement {

    private static final Set<String> KEYS = Sets.newHashSet("palettechance", "pchance", "p%");

    protected String palette;
    protected Integer chance;

    public PaletteChanceRequirement() {
        super(KEYS);
    }

    public PaletteChanceRequirement(String palette, Integer chance) {
        this();

        this.palette = palette;
        this.chance = chance;
    }

    /**
     * "pchance:ash-25" gives palette "ash" and chance 25. The prefix check is case-sensitive, and
     * splitting on "-" must give exactly two parts, so a palette name that contains a hyphen is
     * rejected.
     */
    public ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> create(String key, String value) {
        if (!value.startsWith(key + ":"))
            return ParseAttempt.error("No key found for " + key + " in spec " + value);
        value = value.replace(key + ":", "");

        String[] args = value.split("-");
        if (args.length != 2)
            return ParseAttempt.error("Not enough data supplied for random palette chance");

        int chance = ParseUtils.parseInt(args[1]).orElse(-1);
        // A parse result of -1, including a failed parse, means an invalid chance.
        if (chance == -1)
            return ParseAttempt.error("Invalid chance specified");

        return createInstance(Pair.of(args[0], chance)).map(Collections::singletonList);
    }

    @Override
    public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Pair<String, Integer>>> createInstance(Pair<String, Integer> value) {
        return ParseAttempt.success(new PaletteChanceRequirement(value.getX(), value.getY()));
    }

    @Override
    public boolean isDataMatch(Pokemon pokemon) {
        return true;
    }

    @Override
    public void applyData(Pokemon pokemon) {
        // A chance of zero or below leaves the palette unchanged.
        if (chance <= 0)
            return;

        if (RandomUtils.getRandomChance(pokemon.getUUID(), "palettechance:" + this.palette, this.chance)) {
            pokemon.setPalette(this.palette);
        }
    }

    @Override
    public Pair<String, Integer> getValue() {
        return Pair.of(this.palette, this.chance);
    }

    @Override
    public int getChance() {
        // A null chance reports 0, so the broadcast never lists an unparsed instance.
        return chance == null ? 0 : chance;
    }

    @Override
    public boolean isOutcomeApplied(Pokemon pokemon) {
        // This checks the Pokemon's current palette, whatever set it.
        return palette != null && pokemon.isPalette(palette);
    }

    @Override
    public String getOutcomeDescription() {
        return "be " + palette;
    }

    @Override
    public ChatFormatting getOutcomeColor() {
        return ChatFormatting.GREEN;
    }

}
