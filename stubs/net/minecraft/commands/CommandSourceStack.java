// Stand-in for Minecraft's CommandSourceStack: who ran a command; what it is sent prints under its name and is kept.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {

    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final MinecraftServer server;

    public CommandSourceStack(String name, MinecraftServer server) {
        this.name = name;
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[to " + name + "] " + message.getString());
        messages.add(message.getString());
    }

}
