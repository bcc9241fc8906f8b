package fr.elletia.pixelspecs;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.CommandEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class SpecMessageSpawnListener {
    private static CommandSourceStack runningCommand;
    private static int runningCommandTick = -1;

    @SubscribeEvent
    public void onCommand(CommandEvent event) {
        runningCommand = event.getParseResults().getContext().getSource();
        runningCommandTick = runningCommand.getServer().getTickCount();
    }

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof PixelmonEntity pixelmon)) return;
        MessageRequirement message = MessageRequirement.consume(pixelmon.getPokemon());
        if (message == null) return;
        // Only reply to the command source if the spawn happened during the same tick as the command
        if (runningCommand != null && runningCommand.getServer().getTickCount() == runningCommandTick) {
            runningCommand.sendSystemMessage(message.build(pixelmon.getPokemon()));
        }
    }
}
