// Stand-in for Pixelmon's Species: a name and one form.
package com.pixelmonmod.pixelmon.api.pokemon.species;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Species {

    private final String name;
    private final Stats form;

    public Species(String name, Stats form) {
        this.name = name;
        this.form = form;
    }

    public String getName() {
        return name;
    }

    public Stats getDefaultForm() {
        return form;
    }

    /**
     * Gives the plain name, not Pixelmon's translatable text.
     */
    public MutableComponent getTranslatedName() {
        return Component.literal(name);
    }

}
