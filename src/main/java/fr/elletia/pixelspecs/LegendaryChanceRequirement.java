/*
 * Turns a Pokemon into a random legendary or mythical species, or away from one, depending on a
 * percentage roll made with its UUID. isDataMatch and applyData call the same roll helper, so a
 * match means the Pokemon's legendary status already agrees with the roll. applyData changes only
 * a Pokemon that disagrees. isLegendary is public and static so the broadcast can label the
 * species name.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractIntegerPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelspecs.utils.RandomUtils;

import java.util.Set;

import net.minecraft.ChatFormatting;

public class LegendaryChanceRequirement extends AbstractIntegerPokemonRequirement implements ChanceRequirement {

    private static final Set<String> KEYS = Sets.newHashSet("legendarychance", "legendchance", "legchance");

    public LegendaryChanceRequirement() {
        super(KEYS, 100);
    }

    public LegendaryChanceRequirement(int value) {
        super(KEYS, 100, value);
    }

    /**
     * This value is returned to the spec system as this requirement's priority; the randomize-IVs
     * spec returns 2.
     */
    public int getPriority() {
        return 10;
    }

    @Override
    public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Integer>> createInstance(Integer value) {
        return ParseAttempt.success(new LegendaryChanceRequirement(value));
    }

    @Override
    public boolean isDataMatch(Pokemon pokemon) {
        // The check passes for a legendary Pokemon when the roll succeeds, and for a non-legendary
        // one when it fails.
        return isLegendary(pokemon) == rollsLegendary(pokemon);
    }

    @Override
    public void applyData(Pokemon pokemon) {
        boolean wantsLegendary = rollsLegendary(pokemon);
        // When the status already agrees, the species and ability are not touched.
        if (wantsLegendary == isLegendary(pokemon)) {
            return;
        }

        // A successful roll picks from legendaries, and a failed one from the general species
        // pool.
        Species species = wantsLegendary
                ? PixelmonSpecies.getRandomLegendary()
                : PixelmonSpecies.getRandomSpecies(true, true, true);
        pokemon.setSpecies(species, true);
        // The ability is reset and its slot overridden after the species swap, so the ability is
        // set again for the new species.
        pokemon.resetAbility();
        pokemon.overrideAbilitySlot();
    }

    // Roll keyed on the Pokemon's UUID, so repeated checks on the same Pokemon agree.
    private boolean rollsLegendary(Pokemon pokemon) {
        return RandomUtils.getRandomChance(pokemon.getUUID(), "legendarychance", value);
    }

    /**
     * Mythical species count as legendary here, and a null species counts as neither.
     */
    public static boolean isLegendary(Pokemon pokemon) {
        Species species = pokemon.getSpecies();
        return species != null && (PixelmonSpecies.isLegendary(species) || PixelmonSpecies.isMythical(species));
    }

    @Override
    public int getChance() {
        return value;
    }

    @Override
    public boolean isOutcomeApplied(Pokemon pokemon) {
        return isLegendary(pokemon);
    }

    @Override
    public String getOutcomeDescription() {
        return "be legendary";
    }

    @Override
    public ChatFormatting getOutcomeColor() {
        return ChatFormatting.LIGHT_PURPLE;
    }

}
