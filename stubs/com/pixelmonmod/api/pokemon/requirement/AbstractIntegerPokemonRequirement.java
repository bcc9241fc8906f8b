// Stand-in for Pixelmon's integer requirement: key gives the default, key:N gives N.
package com.pixelmonmod.api.pokemon.requirement;

import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class AbstractIntegerPokemonRequirement extends AbstractPokemonRequirement<Integer> {

    private final int defaultValue;

    public AbstractIntegerPokemonRequirement(Set<String> keys, int defaultValue) {
        this(keys, defaultValue, defaultValue);
    }

    public AbstractIntegerPokemonRequirement(Set<String> keys, int defaultValue, int value) {
        super(keys);
        this.defaultValue = defaultValue;
        this.value = value;
    }

    @Override
    public ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> create(String key, String value) {
        int parsed = defaultValue;
        if (!value.equals(key)) {
            try {
                parsed = Integer.parseInt(value.substring(key.length() + 1));
            } catch (NumberFormatException e) {
                return ParseAttempt.error("Invalid number for " + key + ": " + value);
            }
        }
        return createInstance(parsed).map(Collections::singletonList);
    }

}
