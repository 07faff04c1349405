/* Stand-in for Minecraft 1.12.2: a lightning bolt (a weather effect the world records). */
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
    /**
     * effectOnly is ignored here; Minecraft's bolt may start fires when it is false.
     */
    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
        super(world);
        func_70012_b(x, y, z, 0.0F, 0.0F);
    }
}
