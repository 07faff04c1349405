/* Stand-in for Minecraft 1.12.2: a tree's log. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockLog extends Block {
    public BlockLog() {
        super(Material.field_151575_d);
        // Sound stays stone; Minecraft's log sounds as wood.
        func_149711_c(2.0F);
        setHarvestLevel("axe", 0);
    }

    @Override
    public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }
}
