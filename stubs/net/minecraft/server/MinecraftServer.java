// Stand-in for Minecraft's server: only its tick counter.
package net.minecraft.server;

public class MinecraftServer {

    private int tickCount;

    public int getTickCount() {
        return tickCount;
    }

    public void tick() {
        tickCount++;
    }

}
