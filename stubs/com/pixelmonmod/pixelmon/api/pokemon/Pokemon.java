// Stand-in for Pixelmon's Pokemon: its UUID, species and form, ability, IVs and palette.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;
import com.pixelmonmod.pixelmon.api.util.helpers.RandomHelper;

import java.util.Arrays;
import java.util.UUID;

public class Pokemon {

    private final UUID uuid = UUID.randomUUID();
    private final IVStore ivs = new IVStore();
    private Species species;
    private Stats form;
    private Ability ability;
    private PaletteProperties palette = new PaletteProperties("none");

    public Pokemon(Species species) {
        setSpecies(species, false);
        resetAbility();
    }

    public UUID getUUID() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    // The stand-in has no entity to update, so the flag changes nothing
    public void setSpecies(Species species, boolean update) {
        this.species = species;
        this.form = species.getDefaultForm();
    }

    public Stats getForm() {
        return form;
    }

    public String getFormName() {
        return form.getName();
    }

    public Ability getAbility() {
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    public boolean hasHiddenAbility() {
        return Arrays.asList(form.getAbilities().getHiddenAbilities()).contains(ability);
    }

    public void resetAbility() {
        ability = RandomHelper.getRandomElementFromArray(form.getAbilities().getAbilities());
    }

    // The stand-in keeps no ability slot apart from the ability itself
    public void overrideAbilitySlot() {
    }

    public IVStore getIVs() {
        return ivs;
    }

    public PaletteProperties getPalette() {
        return palette;
    }

    public void setPalette(String name) {
        palette = new PaletteProperties(name);
    }

    public boolean isPalette(String name) {
        return palette.getName().equalsIgnoreCase(name);
    }

    public void setShiny() {
        setPalette("shiny");
    }

}
