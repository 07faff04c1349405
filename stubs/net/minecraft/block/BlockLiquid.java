/* Stand-in for Minecraft 1.12.2: water and lava blocks. */
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class BlockLiquid extends Block {
    public BlockLiquid(Material material) {
        super(material);
        func_149711_c(100.0F);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return null; }
}
