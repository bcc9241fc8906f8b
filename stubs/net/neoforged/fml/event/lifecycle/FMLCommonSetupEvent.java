// Stand-in for FML's common setup event, posted on the mod bus; the work it is given runs at once.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {

    /**
     * Runs the work at once, unlike FML, which defers it to the main thread.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }

}
