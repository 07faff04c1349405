/* Stand-in for Minecraft 1.12.2 with Forge: a block type with material, hardness, harvest tool and drops. */
package net.minecraft.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    protected final Material field_149764_J;
    private final IBlockState defaultState;
    private float blockHardness;
    private String harvestTool;
    private int harvestLevel;

    public Block(Material material) {
        this.field_149764_J = material;
        this.defaultState = new IBlockState() {
            public Block func_177230_c() { return Block.this; }

            public Material func_185904_a() { return field_149764_J; }

            public float func_185887_b(World world, BlockPos pos) { return Block.this.func_176195_g(this, world, pos); }
        };
    }

    public final IBlockState func_176223_P() { return defaultState; }

    public Block func_149711_c(float hardness) {
        this.blockHardness = hardness;
        return this;
    }

    public float func_176195_g(IBlockState state, World world, BlockPos pos) { return blockHardness; }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity) { return SoundType.field_185851_d; }

    public void setHarvestLevel(String toolClass, int level) {
        this.harvestTool = toolClass;
        this.harvestLevel = level;
    }

    public boolean isToolEffective(String type, IBlockState state) { return type != null && type.equals(harvestTool); }

    public boolean isWood(IBlockAccess world, BlockPos pos) { return false; }

    /** Forge's rule: no tool needed, or the held item is of this block's tool class at a high enough level, or it can harvest the block. */
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        if (field_149764_J.func_76229_l()) return true;
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b()) return false;
        if (harvestTool != null && stack.func_77973_b().getToolClasses(stack).contains(harvestTool)
                && stack.func_77973_b().getHarvestLevel(stack, harvestTool, player, state) >= harvestLevel) return true;
        return stack.func_150998_b(state);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }

    /**
     * Unlike Minecraft, this adds no exhaustion, skips the silk-harvest check and drops one item,
     * with no quantity, damage or harvest-drops event.
     */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        player.func_71029_a(StatList.func_188055_a(this));
        if (world.field_72995_K) return;
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0) {
            func_180635_a(world, pos, new ItemStack(Item.func_150898_a(this)));
        } else {
            Item drop = func_180660_a(state, world.field_73012_v, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
            if (drop != null) func_180635_a(world, pos, new ItemStack(drop));
        }
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Minecraft also checks the doTileDrops rule and scatters the item randomly within the
        // block; here it always lands at the centre.
        if (world.field_72995_K || stack.func_190926_b()) return;
        EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
        item.func_174869_p();
        world.func_72838_d(item);
    }
}
