// Stand-in for Pixelmon's mod class: its event bus, a real bus.
package com.pixelmonmod.pixelmon;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class Pixelmon {

    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

}
