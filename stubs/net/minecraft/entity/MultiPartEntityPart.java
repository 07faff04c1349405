/* Stand-in for Minecraft 1.12.2: a part of a multi-part entity. */
package net.minecraft.entity;

import net.minecraft.world.World;

public class MultiPartEntityPart extends Entity {
    public MultiPartEntityPart(World world) {
        super(world);
    }
}
