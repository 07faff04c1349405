/* Stand-in for Minecraft 1.12.2: the server's world. */
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public WorldServer() {
        super(false);
    }

    /** Sent to the clients to draw; the stand-in host has none. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset,
            double speed, int... parameters) {
    }
}
