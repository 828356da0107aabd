// Stand-in for Forge's FMLJavaModLoadingContext: hands the mod its bus group.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class FMLJavaModLoadingContext {
    private final BusGroup modBusGroup = new BusGroup();

    public BusGroup getModBusGroup() {
        return modBusGroup;
    }
}
