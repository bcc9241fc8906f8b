// Stand-in for Pixelmon's PokemonReceivedEvent: a player receives a Pokemon; a listener may cancel it.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class PokemonReceivedEvent extends Event implements ICancellableEvent {

    private final ServerPlayer player;
    private final Pokemon pokemon;

    public PokemonReceivedEvent(ServerPlayer player, Pokemon pokemon) {
        this.player = player;
        this.pokemon = pokemon;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

}
