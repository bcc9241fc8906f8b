// Stand-in for Minecraft's chat Component: text only, no renderer.
package net.minecraft.network.chat;

public interface Component {

    String getString();

    static MutableComponent empty() {
        return new MutableComponent("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

}
