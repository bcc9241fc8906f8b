// Stand-in for Pixelmon's base of Pokemon requirements: finds its key among the spec's words.
package com.pixelmonmod.api.pokemon.requirement;

import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.List;
import java.util.Set;

public abstract class AbstractPokemonRequirement<T> implements Requirement<Pokemon, PixelmonEntity, T> {

    protected final Set<String> keys;
    protected T value;

    public AbstractPokemonRequirement(Set<String> keys) {
        this.keys = keys;
    }

    @Override
    public boolean fits(String spec) {
        return find(spec) != null;
    }

    @Override
    public ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> create(String spec) {
        String[] found = find(spec);
        return found == null ? ParseAttempt.error("No key found!") : create(found[0], found[1]);
    }

    // value is the spec's word that holds the key: the bare key, or key:value
    public abstract ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> create(String key, String value);

    @Override
    public T getValue() {
        return value;
    }

    private String[] find(String spec) {
        for (String word : spec.split(" ")) {
            String keyed = word.startsWith("!") ? word.substring(1) : word;
            for (String key : keys) {
                if (keyed.equals(key) || keyed.startsWith(key + ":")) {
                    return new String[] { key, keyed };
                }
            }
        }
        return null;
    }

}
