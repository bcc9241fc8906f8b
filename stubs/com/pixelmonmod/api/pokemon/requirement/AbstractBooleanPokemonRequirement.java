// Stand-in for Pixelmon's boolean requirement: key gives true, key:true|false gives that.
package com.pixelmonmod.api.pokemon.requirement;

import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class AbstractBooleanPokemonRequirement extends AbstractPokemonRequirement<Boolean> {

    public AbstractBooleanPokemonRequirement(Set<String> keys) {
        this(keys, true);
    }

    public AbstractBooleanPokemonRequirement(Set<String> keys, boolean value) {
        super(keys);
        this.value = value;
    }

    @Override
    public ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> create(String key, String value) {
        boolean parsed = value.equals(key) || parseBoolean(value.substring(key.length() + 1));
        return createInstance(parsed).map(Collections::singletonList);
    }

    protected boolean parseBoolean(String text) {
        return Boolean.parseBoolean(text);
    }

}
