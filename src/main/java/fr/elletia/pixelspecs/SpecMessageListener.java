/*
 * Sends a Pokemon's spec message to the player who received it, once the other listeners have run.
 */
package fr.elletia.pixelspecs;

import com.pixelmonmod.pixelmon.api.events.PokemonReceivedEvent;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;

public class SpecMessageListener {
    /**
     * Lowest priority sees cancellation by other listeners. consume is called before the
     * cancellation check, so it runs even for cancelled events.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPokemonReceived(PokemonReceivedEvent event) {
        MessageRequirement message = MessageRequirement.consume(event.getPokemon());
        if (message != null && !event.isCanceled()) {
            event.getPlayer().sendSystemMessage(message.build(event.getPokemon()));
        }
    }
}
