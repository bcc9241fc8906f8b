// Stand-in for Pixelmon's Stats: a form of a species, its name and its abilities.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;

public class Stats {

    private final String name;
    private final Abilities abilities;

    public Stats(String name, Ability[] abilities, Ability[] hiddenAbilities) {
        this.name = name;
        this.abilities = new Abilities(abilities, hiddenAbilities);
    }

    public String getName() {
        return name;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public static class Abilities {

        private final Ability[] abilities;
        private final Ability[] hiddenAbilities;

        Abilities(Ability[] abilities, Ability[] hiddenAbilities) {
            this.abilities = abilities;
            this.hiddenAbilities = hiddenAbilities;
        }

        public Ability[] getAbilities() {
            return abilities;
        }

        public Ability[] getHiddenAbilities() {
            return hiddenAbilities;
        }

    }

}
