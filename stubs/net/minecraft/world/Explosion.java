/* Stand-in for Minecraft 1.12.2: an explosion, recorded by the world (nothing is broken or rendered). */
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    public final Entity exploder;
    public final double x;
    public final double y;
    public final double z;
    public final float size;

    public Explosion(Entity exploder, double x, double y, double z, float size) {
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }
}
