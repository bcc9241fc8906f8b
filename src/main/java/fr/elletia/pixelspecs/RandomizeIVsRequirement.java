/*
 * A boolean spec that replaces a Pokemon's IVs with freshly generated random ones. It matches any
 * Pokemon whose IVs have been set at least once.
 */
package fr.elletia.pixelspecs;

import com.google.common.collect.Sets;
import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.pokemon.requirement.AbstractBooleanPokemonRequirement;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Set;

public class RandomizeIVsRequirement extends AbstractBooleanPokemonRequirement {

    private static final Set<String> KEYS = Sets.newHashSet("randomizeivs", "randomivs");

    public RandomizeIVsRequirement() {
        super(KEYS);
    }

    /**
     * This value is returned to the spec system as this requirement's priority; the legendary spec
     * returns 10.
     */
    public int getPriority() {
        return 2;
    }

    @Override
    public ParseAttempt<Requirement<Pokemon, PixelmonEntity, Boolean>> createInstance(Boolean value) {
        // The parsed Boolean is not passed on, so "randomizeivs:false" builds the same instance as
        // "randomizeivs".
        return ParseAttempt.success(new RandomizeIVsRequirement());
    }

    @Override
    public boolean isDataMatch(Pokemon pokemon) {
        return pokemon.getIVs().hasAnyIVBeenSet();
    }

    @Override
    public void applyData(Pokemon pokemon) {
        // All six IVs are copied from a new random IV store.
        pokemon.getIVs().copyIVs(IVStore.createRandomNewIVs());
    }

}
