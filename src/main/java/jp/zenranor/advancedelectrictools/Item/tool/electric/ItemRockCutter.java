/*
 * A tier-2 electric mining tool built on AdvancedMiningDrill that breaks the block itself as soon
 * as a break starts. onBlockStartBreak passes the position to breakBlock. That method checks the
 * charge and shouldBreak, pays, calls advancedHarvestBlock, plays the block's sound and makes two
 * world calls on the position. func_179218_a charges again only when the block is still present
 * and has non-zero hardness. Mining speed is 14 while one block's cost is available and 1.0
 * without it. Harvestability is the union of three Items entries' func_150897_b checks.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.ImmutableSet;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;
import java.util.Set;

import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Electric mining tool that harvests each block itself through advancedHarvestBlock, at 200 EU per
 * block.
 */
public class ItemRockCutter extends AdvancedMiningDrill implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemRockCutter";
    public static final String NAME = "RockCutter";
    public static final int TIER = 2;
    public static final float DAMAGE = 7.0F;
    public static final int STORAGE = 40000;
    public static final int ENERGY_TRFR_Lim = 128;
    /**
     * Package-private fixed cost, read only through getEnergyCost.
     */
    static final int CHARGE = 200;

    public ItemRockCutter() {
        super();
        this.field_77865_bY = DAMAGE;
        this.func_77656_e(100);
        this.func_77625_d(1);
        this.setNoRepair();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        tooltip.add("Reinforcement SilkTouch");
    }

    @Override
    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
        // This always returns false, so the caller's own break handling is not cancelled, whether
        // or not breakBlock did anything.
        World worldIn = player.field_70170_p;
        breakBlock(pos, worldIn, player, stack);
        return false;
    }

    public void breakBlock(BlockPos pos, World world, EntityPlayer player, ItemStack stack) {

        // Nothing is harvested when the charge is short or shouldBreak refuses the block.
        if (!ElectricItem.manager.canUse(stack, getEnergyCost(stack)) || !shouldBreak(player, world, pos, pos)) {
            return;
        }

        // State, block and sound type are captured before advancedHarvestBlock runs, so the sound
        // belongs to the block that stood at pos.
        IBlockState blockState = world.func_180495_p(pos);
        Block block = blockState.func_177230_c();
        SoundType soundType = block.getSoundType(blockState, world, pos, player);
        // The draw goes through the same getEnergyCost as the check above, so the two cannot
        // disagree.
        ElectricItem.manager.use(stack, getEnergyCost(stack), player);
        advancedHarvestBlock(world, player, pos, blockState, world.func_175625_s(pos), stack);

        // Volume is (v + 1) / 2 and pitch is 0.8 times the base; for example, v = 1.0 and p = 1.0
        // give 1.0 and 0.8.
        world.func_184133_a(null, pos, soundType.func_185845_c(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F,
                soundType.func_185847_b() * 0.8F);

        world.func_175698_g(pos);
        world.func_175713_t(pos);

    }

    @Override
    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        // A block counts as harvestable if any of the three Items entries accepts it.
        return Items.field_151046_w.func_150897_b(state) || Items.field_151047_v.func_150897_b(state) || Items.field_151056_x.func_150897_b(state);
    }

    @Override
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
        // Reports level 3 for every tool class and block.
        return 3;
    }

    @Override
    public Set<String> getToolClasses(ItemStack stack) {
        return ImmutableSet.of("pickaxe", "shovel");
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY,
            float hitZ) {
        // Returns SUCCESS without doing anything or drawing charge.
        return EnumActionResult.SUCCESS;
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase entityLiving) {
        // Blocks that break instantly (hardness 0) cost no charge. Others are charged here only
        // when the block still stands, so a block that breakBlock harvested is not paid twice.
        if (blockIn.func_185887_b(worldIn, pos) != 0.0D && !worldIn.func_175623_d(pos)) {
            ElectricItem.manager.use(stack, getEnergyCost(stack), entityLiving);
        }

        return true;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        // Below 200 charge every block mines at speed 1.0, whatever its type.
        if (!ElectricItem.manager.canUse(stack, getEnergyCost(stack)))
            return 1.0F;

        // Effective or harvestable blocks both get getMiningSpeed; all others fall back to the
        // parent's speed.
        if (IC2Access.isToolEffective(state, stack))
            return getMiningSpeed(stack);
        else if (this.canHarvestBlock(state, stack))
            return this.getMiningSpeed(stack);
        else
            return super.func_150893_a(stack, state);
    }

    /**
     * The stack is ignored and the cost is always 200. The charge check, both draws and the speed
     * gate all go through this method, so changing it keeps them in step.
     */
    public int getEnergyCost(ItemStack stack) {
        return CHARGE;
    }

    /**
     * A fixed speed of 14.
     */
    public float getMiningSpeed(ItemStack stack) {
        return 7.0F * 2.0F;
    }

    @Override
    public boolean canProvideEnergy(ItemStack itemstack) {
        return true;
    }

    @Override
    public double getMaxCharge(ItemStack itemStack) {
        return STORAGE;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return TIER;
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return ENERGY_TRFR_Lim;
    }

    public EnumEnchantmentType getType(ItemStack itemStack) {
        return EnumEnchantmentType.BREAKABLE;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.RARE;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows used charge: 30,000 of 40,000 gives 0.25.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab))
            return;
        // Adds a plain metadata-0 stack and the result of IC2Access.getChargedStack on a fresh
        // stack.
        items.add(new ItemStack(this, 1, 0));

        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
