/* Stand-in for Minecraft 1.12.2: a shovel. */
package net.minecraft.item;

import com.google.common.collect.Sets;

import net.minecraft.init.Blocks;

public class ItemSpade extends ItemTool {
    public ItemSpade(Item.ToolMaterial material) {
        // Lacks clay, snow and mycelium, unlike Minecraft's shovel.
        super(1.5F, -3.0F, material, Sets.newHashSet(Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150458_ak,
                Blocks.field_150425_aM, Blocks.field_185774_da));
        setHarvestLevel("shovel", material.func_77996_d());
    }
}
