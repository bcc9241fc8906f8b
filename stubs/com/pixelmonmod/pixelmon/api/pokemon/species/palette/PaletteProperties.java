// Stand-in for Pixelmon's PaletteProperties: a palette's name; "shiny" is the shiny one.
package com.pixelmonmod.pixelmon.api.pokemon.species.palette;

public class PaletteProperties {

    private final String name;

    public PaletteProperties(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isShiny() {
        return "shiny".equals(name);
    }

}
