/*
 * Reads a shiny chance percentage from the spec keys shinychance or schance. When the spec is
 * applied, it makes a repeatable roll from the Pokemon's UUID to decide whether to make the
 * Pokemon shiny. isDataMatch accepts every Pokemon, so this requirement never filters when
 * matching. The ChanceRequirement methods report the percentage, whether the Pokemon already has a
 * shiny palette, and the outcome's text and color.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractIntegerPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelspecs.utils.RandomUtils;

import java.util.Set;

import net.minecraft.ChatFormatting;

public class ShinyChanceRequirement extends AbstractIntegerPokemonRequirement implements ChanceRequirement {
    private static final Set<String> KEYS = Sets.newHashSet("shinychance", "schance");

    public ShinyChanceRequirement() { super(KEYS, 100); }
    public ShinyChanceRequirement(int value) { super(KEYS, 100, value); }
    @Override public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Integer>> createInstance(Integer value) {
        return ParseAttempt.success(new ShinyChanceRequirement(value));
    }
    @Override public boolean isDataMatch(Pokemon pokemon) { return true; }
    @Override public void applyData(Pokemon pokemon) {
        // A value of 0 or less skips the roll, and 100 or more always sets shiny. For one UUID and
        // value the answer never changes, and the salt keeps this roll separate from rolls that
        // use other salts.
        if (value > 0 && RandomUtils.getRandomChance(pokemon.getUUID(), "shinychance", value)) {
            pokemon.setShiny();
        }
    }
    public static boolean isShiny(Pokemon pokemon) {
        PaletteProperties palette = pokemon.getPalette();
        // A Pokemon with no palette counts as not shiny instead of failing on null.
        return palette != null && palette.isShiny();
    }
    @Override public int getChance() { return value; }
    @Override public boolean isOutcomeApplied(Pokemon pokemon) { return isShiny(pokemon); }
    @Override public String getOutcomeDescription() { return "be Shiny"; }
    @Override public ChatFormatting getOutcomeColor() { return ChatFormatting.YELLOW; }

}
