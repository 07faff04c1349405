package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base of the mod's drills: which extra blocks an area mode takes, whether a block may be broken,
 * and the Rock Cutter's harvest that always drops the block itself.
 */
public abstract class AdvancedMiningDrill extends ItemTool {

    /**
     * Handed to ItemTool as the blocks this tool mines at the material's speed.
     */
    private static final Set<Block> EFFECTIVE_ON = Sets.newHashSet(Blocks.field_150348_b, Blocks.field_150347_e, Blocks.field_150346_d,
            Blocks.field_150349_c, Blocks.field_150354_m, Blocks.field_150351_n);

    public AdvancedMiningDrill() {
        super(Item.ToolMaterial.DIAMOND, EFFECTIVE_ON);
        this.func_77637_a(AdvancedElectricTools.creativeTab);
    }

    /**
     * Pitch beyond 45 degrees either way counts as looking up or down; a negative pitch is up.
     */
    private static boolean isLookingVertically(EntityPlayer player) {
        // A pitch of exactly 45 degrees, either way, still counts as facing ahead.
        return player.field_70125_A < -45.0F || player.field_70125_A > 45.0F;
    }

    /**
     * Of the 8 blocks around the target in the plane facing the player (horizontal when looking up
     * or down, otherwise upright and across the player's horizontal facing), those that may be
     * broken. The target is not in the set.
     */
    public Set<BlockPos> get3X3TargetBlocks(World world, BlockPos pos, EntityPlayer player) {
        Set<BlockPos> positions = new HashSet<BlockPos>();
        boolean vertical = isLookingVertically(player);
        boolean alongZ = player.func_174811_aO().func_176740_k() == EnumFacing.Axis.Z;

        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                if (a == 0 && b == 0) continue;
                // When looking up or down, a and b run along x and z. When facing along Z, they
                // run across x and up y. When facing along X, they run across z and up y. Example:
                // facing north at pitch 10 with the target at (0,64,0), the set covers x -1..1 and
                // y 63..65 at z 0, without the target itself.
                BlockPos next = vertical ? pos.func_177982_a(a, 0, b) : alongZ ? pos.func_177982_a(a, b, 0) : pos.func_177982_a(0, b, a);
                if (shouldBreak(player, world, pos, next))
                    positions.add(next);
            }
        }
        return positions;
    }

    /**
     * Of the two blocks beside the target on the plane's up-down line (above and below when facing
     * ahead, in front and behind along the horizontal facing when looking up or down), those that
     * may be broken.
     */
    public Set<BlockPos> get1X3TargetBlocks(World world, BlockPos pos, EntityPlayer player) {
        Set<BlockPos> positions = new HashSet<BlockPos>();
        EnumFacing facing = player.func_174811_aO();
        boolean vertical = isLookingVertically(player);
        // When looking up or down, the pair is the block ahead along the horizontal facing and the
        // block behind it. Otherwise it is the block above and the block below.
        for (BlockPos next : new BlockPos[] { vertical ? pos.func_177972_a(facing) : pos.func_177984_a(),
                vertical ? pos.func_177972_a(facing.func_176734_d()) : pos.func_177977_b() }) {
            if (shouldBreak(player, world, pos, next))
                positions.add(next);
        }
        return positions;
    }

    /**
     * The second block of a 1x2 tunnel: below the target when facing ahead, otherwise the next one
     * along the look (above when looking up, below when looking down).
     */
    public BlockPos get1x2TargetBlock(World world, BlockPos pos, EntityPlayer player) {
        // Only looking up past 45 degrees gives the block above. Facing ahead and looking down
        // both give the block below.
        if (player.field_70125_A < -45.0F)
            return pos.func_177984_a();
        return pos.func_177977_b();
    }

    /**
     * Refuses air, liquids, unbreakable blocks (negative hardness) and blocks the player cannot
     * harvest.
     */
    public boolean shouldBreak(EntityPlayer player, World world, BlockPos origin, BlockPos pos) {
        IBlockState blockState = world.func_180495_p(pos);
        if (blockState.func_185904_a() == Material.field_151579_a) {
            return false;
        }
        if (blockState.func_185904_a().func_76224_d()) {
            return false;
        }
        // Negative hardness marks unbreakable blocks, such as bedrock at -1.
        if (blockState.func_185887_b(world, pos) < 0) {
            return false;
        }
        // This is the final test: the block must be harvestable by this player at this position.
        return blockState.func_177230_c().canHarvestBlock(world, pos, player);
    }

    /**
     * Reinforcement SilkTouch: the block itself is dropped, whatever the enchantments. The stat is
     * counted on both sides; spawnAsEntity drops only on the server, and nothing for blocks without
     * an item form.
     */
    public void advancedHarvestBlock(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        Block block = state.func_177230_c();
        player.func_71029_a(StatList.func_188055_a(block));
        // The stack is built from the block alone, with count 1 and metadata 0, so the state's
        // variant is not carried into the drop.
        Block.func_180635_a(world, pos, new ItemStack(Item.func_150898_a(block)));
    }
}
