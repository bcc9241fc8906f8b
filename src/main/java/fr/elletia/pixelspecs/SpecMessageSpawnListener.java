/*
 * Sends spec messages for command-spawned Pokemon back to whoever ran the command. Each command
 * event records its source and the server tick. When a server-side Pixelmon entity joins a level,
 * its message is consumed and sent only if the tick still matches. Both fields are static and
 * shared by every instance, and each command overwrites them.
 */
package fr.elletia.pixelspecs;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.CommandEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class SpecMessageSpawnListener {
    /**
     * Still set after the command finishes, which is why the tick comparison gates sending.
     */
    private static CommandSourceStack runningCommandSource;
    private static int runningCommandTick = -1;

    @SubscribeEvent
    public void onCommand(CommandEvent event) {
        runningCommandSource = event.getParseResults().getContext().getSource();
        runningCommandTick = runningCommandSource.getServer().getTickCount();
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof PixelmonEntity pixelmon)) return;
        // consume runs before the tick check, so a spawn outside the command's tick takes the
        // message but sends nothing.
        MessageRequirement message = MessageRequirement.consume(pixelmon.getPokemon());
        if (message == null) return;
        // Only reply to the command source if the spawn happened during the same tick as the command
        if (runningCommandSource != null && runningCommandSource.getServer().getTickCount() == runningCommandTick) {
            runningCommandSource.sendSystemMessage(message.build(pixelmon.getPokemon()));
        }
    }
}
