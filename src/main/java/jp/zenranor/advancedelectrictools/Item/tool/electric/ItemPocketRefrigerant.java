/*
 * Puts out a burning player who carries the item, paid for from an IC2 charge of up to 40000. On
 * the server, the update hook checks whether the carrier is alight and whether 0.1 units can be
 * drawn. If both hold, it puts out the fire, applies a 250-tick effect and takes the energy. The
 * other methods report the electric properties and show charge on the durability bar, and the
 * creative tab lists an empty copy and a charged copy.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemPocketRefrigerant extends Item implements IElectricItem {

    public static final int TIER = 2;
    public static final int STORAGE = 40000;
    /**
     * Charge drawn per burning tick; a full store lasts 400000 such ticks.
     */
    public static final float ENERGY_USE = 0.1F;
    public static final int ENERGY_TRFR_Lim = 128;


    public ItemPocketRefrigerant() {
        super();
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77656_e(100);
        this.setNoRepair();

        this.func_77625_d(1);
    }

    public void func_77663_a(ItemStack stack, World worldIn, Entity entity, int itemSlot, boolean isSelected) {
        // Runs only on the server and only for players; the cast to EntityPlayerMP depends on
        // server-side players being that type.
        if (!worldIn.field_72995_K && entity instanceof EntityPlayer) {
            super.func_77663_a(stack, worldIn, entity, itemSlot, isSelected);
            EntityPlayerMP player = (EntityPlayerMP) entity;

            // Draws energy only while the player is burning, and checks canUse first, so an item
            // without enough charge does nothing.
            if (player.func_70027_ad() && ElectricItem.manager.canUse(stack, ENERGY_USE)){
                player.func_70066_B();
                // Duration 250 ticks, amplifier 0, ambient, with particles hidden; it is applied
                // again on each burning tick, so it keeps being refreshed.
                player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 250, 0, true, false));
                ElectricItem.manager.use(stack, ENERGY_USE, (EntityLivingBase)entity);
            }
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

    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.UNCOMMON;
    }

    @Override
    public void setDamage(ItemStack stack, int dmg) {
        // Charge is tracked by the electric item manager, so damage is ignored.
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Fraction of charge missing, the same as for the cannon: full charge gives 0.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Only when this tab applies, adds an empty stack and one filled by
        // IC2Access.getChargedStack.
        if (!this.func_194125_a(tab)) {
            return;
        }
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }

}
