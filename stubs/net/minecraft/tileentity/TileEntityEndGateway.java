/* Stand-in for Minecraft 1.12.2: an end gateway, which sends entities to its exit. */
package net.minecraft.tileentity;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class TileEntityEndGateway extends TileEntity {
    private final BlockPos exitPortal;

    public TileEntityEndGateway(BlockPos exitPortal) {
        this.exitPortal = exitPortal;
    }

    public void func_184306_a(Entity entity) {
        entity.func_70634_a(exitPortal.func_177958_n() + 0.5D, exitPortal.func_177956_o() + 1.0D, exitPortal.func_177952_p() + 0.5D);
    }
}
