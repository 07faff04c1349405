/*
 * An IC2-powered item for two actions. Used on a block face, it places Blocks.field_150480_ab in
 * the neighbouring position when func_175623_d passes and ENERGY_USE charge is stored. On hitting
 * a mob, it spends ENERGY_TRFR_Lim and calls func_70015_d(8) on that mob. Damage writes are
 * ignored, and the durability bar shows spent charge against STORAGE.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemElectricLighter extends Item implements IElectricItem {

    public static final int TIER = 1;
    public static final int STORAGE = 10000;
    public static final int ENERGY_TRFR_Lim = 100;
    public static final int ENERGY_USE = 50;

    public ItemElectricLighter() {
        super();
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77656_e(100);
        this.setNoRepair();
        this.func_77625_d(1);
    }

    /**
     * A hit draws ENERGY_TRFR_Lim (100), not ENERGY_USE, so a full 10000 charge covers 100 hits
     * against 200 placements. The method returns true whether or not the charge sufficed.
     */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase mob, EntityLivingBase player) {
        if (ElectricItem.manager.canUse(stack, ENERGY_TRFR_Lim)) {
            ElectricItem.manager.use(stack, ENERGY_TRFR_Lim, player);
            mob.func_70015_d(8);
        }
        return true;
    }


    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos blockPos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The target is moved one step toward the clicked face. Every later check, the placement
        // and the trigger all use this neighbour, not the clicked block.
        blockPos = blockPos.func_177972_a(facing);
        ItemStack itemstack = player.func_184586_b(hand);

        // When func_175151_a rejects the position, FAIL returns before any charge is checked or
        // spent.
        if (!player.func_175151_a(blockPos, facing, itemstack)) {
            return EnumActionResult.FAIL;
        } else {
            // Charge is spent only when the block is actually placed. If the spot fails
            // func_175623_d or charge is short, the method still returns SUCCESS and the trigger
            // below still fires.
            if (world.func_175623_d(blockPos) && ElectricItem.manager.canUse(itemstack, ENERGY_USE)) {
                world.func_184133_a(player, blockPos, SoundEvents.field_187649_bu, SoundCategory.BLOCKS, 1.0F, field_77697_d.nextFloat() * 0.4F + 0.8F);
                world.func_180501_a(blockPos, Blocks.field_150480_ab.func_176223_P(), 11);
                ElectricItem.manager.use(itemstack, ENERGY_USE, player);
            }

            // The criteria trigger is called only for EntityPlayerMP instances.
            if (player instanceof EntityPlayerMP) {
                CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) player, blockPos, itemstack);
            }

            return EnumActionResult.SUCCESS;
        }
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return true;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return STORAGE;
    }

    @Override
    public int getTier(ItemStack stack) {
        return TIER;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return ENERGY_TRFR_Lim;
    }

    @Override
    public void setDamage(ItemStack stack, int damage) {
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows spent charge: 5000 of 10000 stored gives 0.5.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Lists an empty stack, then one filled through IC2Access.getChargedStack.
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
