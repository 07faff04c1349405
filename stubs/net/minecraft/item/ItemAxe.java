/* Stand-in for Minecraft 1.12.2: an axe, fast on wood and plants. */
package net.minecraft.item;

import com.google.common.collect.Sets;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ItemAxe extends ItemTool {
    protected ItemAxe(Item.ToolMaterial material) {
        // Only one block is listed here; Minecraft's axe lists several, planks and chests among
        // them.
        super(material, Sets.newHashSet(Blocks.field_150364_r));
        this.field_77865_bY = 8.0F;
        this.field_185065_c = -3.0F;
        setHarvestLevel("axe", material.func_77996_d());
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151575_d || material == Material.field_151585_k || material == Material.field_151582_l
                ? field_77864_a : super.func_150893_a(stack, state);
    }
}
