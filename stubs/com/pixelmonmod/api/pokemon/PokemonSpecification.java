// Stand-in for Pixelmon's parsed spec: makes a Pokemon of the species it names and applies its requirements.
package com.pixelmonmod.api.pokemon;

import com.pixelmonmod.api.requirement.Requirement;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class PokemonSpecification {

    private final String spec;
    private final List<Requirement<Pokemon, PixelmonEntity, ?>> requirements;

    PokemonSpecification(String spec, List<Requirement<Pokemon, PixelmonEntity, ?>> requirements) {
        this.spec = spec;
        this.requirements = requirements;
        requirements.sort((a, b) -> b.getPriority() - a.getPriority());
    }

    public Pokemon create() {
        Species species = Arrays.stream(spec.split(" ")).map(PixelmonSpecies::get).flatMap(Optional::stream)
                .findFirst().orElseGet(() -> PixelmonSpecies.getRandomSpecies(false, false, false));
        Pokemon pokemon = new Pokemon(species);
        requirements.forEach(requirement -> requirement.applyData(pokemon));
        return pokemon;
    }

    /**
     * Only the parsed requirements are checked, not the species word; in Pixelmon the species is
     * itself a requirement and is matched too.
     */
    public boolean matches(Pokemon pokemon) {
        return requirements.stream().allMatch(requirement -> requirement.isDataMatch(pokemon));
    }

}
