// Stand-in for Pixelmon's spec registry: the registered requirements, and the parsing of a spec with them.
package com.pixelmonmod.api.pokemon;

import com.pixelmonmod.api.parsing.ParseAttempt;
import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.ArrayList;
import java.util.List;

public class PokemonSpecificationProxy {

    private static final List<Requirement<Pokemon, PixelmonEntity, ?>> REQUIREMENTS = new ArrayList<>();

    public static void register(Requirement<Pokemon, PixelmonEntity, ?> requirement) {
        REQUIREMENTS.add(requirement);
    }

    public static ParseAttempt<PokemonSpecification> create(String spec) {
        List<Requirement<Pokemon, PixelmonEntity, ?>> requirements = new ArrayList<>();
        for (Requirement<Pokemon, PixelmonEntity, ?> registered : REQUIREMENTS) {
            if (registered.fits(spec)) {
                ParseAttempt<List<Requirement<Pokemon, PixelmonEntity, ?>>> attempt = registered.create(spec);
                if (!attempt.wasSuccess()) {
                    return ParseAttempt.error(attempt.getError());
                }
                requirements.addAll(attempt.get());
            }
        }
        return ParseAttempt.success(new PokemonSpecification(spec, requirements));
    }

}
