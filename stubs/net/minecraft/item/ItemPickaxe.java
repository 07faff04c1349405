/* Stand-in for Minecraft 1.12.2: a pickaxe, which harvests rock (obsidian at level 3). */
package net.minecraft.item;

import com.google.common.collect.Sets;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ItemPickaxe extends ItemTool {
    public ItemPickaxe(Item.ToolMaterial material) {
        super(1.0F, -2.8F, material, Sets.newHashSet(Blocks.field_150347_e, Blocks.field_150348_b, Blocks.field_150432_aD, Blocks.field_150403_cj));
        setHarvestLevel("pickaxe", material.func_77996_d());
    }

    @Override
    public boolean func_150897_b(IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150343_Z) return field_77862_b.func_77996_d() == 3;
        // Minecraft also harvests iron and anvil materials.
        return state.func_185904_a() == Material.field_151576_e;
    }
}
