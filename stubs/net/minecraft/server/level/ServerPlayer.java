// Stand-in for Minecraft's ServerPlayer: what the player is sent prints under its name and is kept.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ServerPlayer {

    public final List<String> messages = new ArrayList<>();
    private final String name;

    public ServerPlayer(String name) {
        this.name = name;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[to " + name + "] " + message.getString());
        messages.add(message.getString());
    }

}
