/* Stand-in for Minecraft 1.12.2: an endermite. */
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's, has no AI or lifetime.
 */
public class EntityEndermite extends EntityLiving {
    private boolean playerSpawned;

    public EntityEndermite(World world) {
        super(world);
        func_70105_a(0.4F, 0.3F);
    }

    public void func_175496_a(boolean spawnedByPlayer) { this.playerSpawned = spawnedByPlayer; }
}
