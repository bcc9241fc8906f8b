// Stand-in for Pixelmon's species registry: four species, two ordinary, one legendary and one mythical.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.util.Arrays;
import java.util.Optional;

public class PixelmonSpecies {

    public static final Species PIKACHU = species("Pikachu", "Static", "Lightning Rod");
    public static final Species UNOWN = species("Unown", "Levitate", null);
    public static final Species MEWTWO = species("Mewtwo", "Pressure", "Unnerve");
    public static final Species MEW = species("Mew", "Synchronize", null);

    private static final Species[] ALL = { PIKACHU, UNOWN, MEWTWO, MEW };

    private static Species species(String name, String ability, String hiddenAbility) {
        Ability[] hidden = hiddenAbility == null ? new Ability[0] : new Ability[] { new Ability(hiddenAbility) };
        return new Species(name, new Stats("", new Ability[] { new Ability(ability) }, hidden));
    }

    public static Optional<Species> get(String name) {
        return Arrays.stream(ALL).filter(species -> species.getName().equalsIgnoreCase(name)).findFirst();
    }

    public static boolean isLegendary(Species species) {
        return species == MEWTWO;
    }

    public static boolean isMythical(Species species) {
        return species == MEW;
    }

    public static Species getRandomLegendary() {
        return RandomHelper.getRandomElementFromArray(Arrays.stream(ALL).filter(PixelmonSpecies::isLegendary).toArray(Species[]::new));
    }

    /**
     * noUltraBeasts is ignored here, and none of the four species is an Ultra Beast; Pixelmon
     * leaves Ultra Beasts out of the draw when it is true.
     */
    public static Species getRandomSpecies(boolean noLegendaries, boolean noMythicals, boolean noUltraBeasts) {
        return RandomHelper.getRandomElementFromArray(Arrays.stream(ALL)
                .filter(species -> !(noLegendaries && isLegendary(species)) && !(noMythicals && isMythical(species)))
                .toArray(Species[]::new));
    }

}
