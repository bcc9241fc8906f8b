/*
 * Requires a Pokemon's IV percentage to be at least value, and when applied, fills the six IVs
 * with a random total at or above that share of the 186 maximum. calculateIVs picks the total and
 * spreads it over the stats in small random steps.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractIntegerPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import fr.elletia.pixelspecs.utils.RandomUtils;

import java.util.Set;

public class MinimumIVsPercentageRequirement extends AbstractIntegerPokemonRequirement {

    private static final Set<String> KEYS = Sets.newHashSet("minimumivspercentage", "minimumivspercent", "minimumivs%", "minivspercentage", "minivspercent", "minivs%");

    public MinimumIVsPercentageRequirement() {
        super(KEYS, 0);
    }

    public MinimumIVsPercentageRequirement(Integer percentage) {
        super(KEYS, 0, percentage);
    }

    @Override
    public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Integer>> createInstance(Integer percentage) {
        return ParseAttempt.success(new MinimumIVsPercentageRequirement(percentage));
    }

    @Override
    public boolean isDataMatch(Pokemon pokemon) {
        // This compares the IV store's percentage directly against the integer value.
        return pokemon.getIVs().getPercentage(1) >= this.value;
    }

    @Override
    public void applyData(Pokemon pokemon) {
        pokemon.getIVs().fillFromArray(this.calculateIVs());
    }

    private int[] calculateIVs() {
        // A value of 100 or more sets all six stats to 31, the maximum total of 186.
        if (this.value >= 100)
            return new int[] { 31, 31, 31, 31, 31, 31 };

        // Pick a random IV total between the requested minimum and the maximum (6 * 31 = 186),
        // then spread it over the six stats in small random steps, capping each stat at 31.
        int[] iv = new int[6];
        // For value 50, min = round(186 × 0.5) = 93, and the target total is drawn between 93 and
        // 186.
        int min = Math.round(186 * (this.value / 100F));
        int ivSum = RandomUtils.getBetween(min, 186);

        for (int currentSum = 0; currentSum < ivSum;) {
            int randomIV = RandomUtils.getBetween(0, iv.length - 1);
            int maxCurrentRandomIV = 31 - iv[randomIV];
            // A stat already at 31 gets 0 and the loop keeps going. The last step can push the
            // total up to 3 past ivSum, but each stat stays at 31 or below.
            int increaseBy = Math.min(maxCurrentRandomIV, RandomUtils.getBetween(1, 4));

            iv[randomIV] += increaseBy;
            currentSum += increaseBy;
        }

        return iv;
    }

}
