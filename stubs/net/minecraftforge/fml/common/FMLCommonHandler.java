/* Stand-in for Minecraft Forge 1.12.2: tells the side the current thread runs on, by its name, as Forge does. */
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getEffectiveSide() {
        String name = Thread.currentThread().getName();
        return name.equals("Server thread") || name.startsWith("Netty Server IO") ? Side.SERVER : Side.CLIENT;
    }
}
