/* Stand-in for Minecraft Forge 1.12.2: a mod lifecycle event. */
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
