/* Stand-in for Minecraft Forge 1.12.2: the fluids and the blocks that hold them. */
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;

public class FluidRegistry {
    public static final Fluid WATER = new Fluid("water", SoundEvents.field_187630_M);
    public static final Fluid LAVA = new Fluid("lava", SoundEvents.field_187633_N);
    private static final Map<Block, Fluid> BY_BLOCK = new HashMap<Block, Fluid>();

    static {
        BY_BLOCK.put(Blocks.field_150355_j, WATER);
        BY_BLOCK.put(Blocks.field_150353_l, LAVA);
    }

    /**
     * Forge also matches flowing water and lava; this stub does not.
     */
    public static Fluid lookupFluidForBlock(Block block) { return BY_BLOCK.get(block); }
}
