package fr.elletia.pixelspecs;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.ChatFormatting;

// Shared API for the chance-based specs we understand, so the broadcast message knows how to describe each
// roll and its outcome without hard-coding every spec type.
public interface ChanceRequirement {

    /**
     * Percentage from the spec. The broadcast only lists outcomes whose chance is above zero.
     */
    int getChance();

    boolean isOutcomeApplied(Pokemon pokemon);

    String getOutcomeDescription();

    ChatFormatting getOutcomeColor();

}
