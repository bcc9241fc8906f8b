/*
 * Gives a Pokemon one of its form's hidden abilities when a percentage roll succeeds, and
 * implements ChanceRequirement so the catch broadcast can report the result. The roll is made in
 * applyData with the Pokemon's UUID and a fixed key, and the spec never rejects a Pokemon.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractIntegerPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelspecs.utils.RandomUtils;

import java.util.Set;

import net.minecraft.ChatFormatting;

public class HiddenAbilityChanceRequirement extends AbstractIntegerPokemonRequirement implements ChanceRequirement {

    /**
     * Any of these keys selects this spec; the integer after the key becomes value, the percentage
     * chance.
     */
    private static final Set<String> KEYS = Sets.newHashSet("hiddenabilitychance", "hachance", "h%");

    public HiddenAbilityChanceRequirement() {
        super(KEYS, 100);
    }

    public HiddenAbilityChanceRequirement(int value) {
        super(KEYS, 100, value);
    }

    @Override
    public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Integer>> createInstance(Integer value) {
        return ParseAttempt.success(new HiddenAbilityChanceRequirement(value));
    }

    @Override
    public boolean isDataMatch(Pokemon pokemon) {
        return true;
    }

    @Override
    public void applyData(Pokemon pokemon) {
        // A chance of zero or below never rolls, and a Pokemon without a form name is left
        // unchanged.
        if (value <= 0 || pokemon.getFormName() == null)
            return;

        if (RandomUtils.getRandomChance(pokemon.getUUID(), "hiddenabilitychance", value)) {
            Ability[] hiddenAbilities = pokemon.getForm()
                    .getAbilities()
                    .getHiddenAbilities();
            // A form with no hidden abilities keeps its current ability even when the roll
            // succeeds.
            if (hiddenAbilities.length > 0) {
                pokemon.setAbility(RandomHelper.getRandomElementFromArray(hiddenAbilities));
            }
        }
    }

    @Override
    public int getChance() {
        return value;
    }

    /**
     * This checks the Pokemon's current state, so a Pokemon that already had a hidden ability
     * counts as a beaten roll too.
     */
    @Override
    public boolean isOutcomeApplied(Pokemon pokemon) {
        return pokemon.hasHiddenAbility();
    }

    @Override
    public String getOutcomeDescription() {
        return "have its Hidden Ability";
    }

    @Override
    public ChatFormatting getOutcomeColor() {
        return ChatFormatting.AQUA;
    }

}
