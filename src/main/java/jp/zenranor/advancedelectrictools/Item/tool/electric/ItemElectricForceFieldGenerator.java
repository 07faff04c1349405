/*
 * An IC2-powered item driven by a boolean "AutoSupplement" flag in its stack's compound. While the
 * flag is set, func_77663_a spends ENERGY_USE per call to add 0.5 to the player's func_110139_bj
 * value, stopping once it reaches 10. func_77659_a flips the flag, or, when IC2Access reports Alt
 * held, only messages its current state. func_77663_a also clears the flag whenever charge drops
 * below ENERGY_USE, and the tooltip reads the same flag. Both the item property and the durability
 * bar derive from the stored charge over STORAGE.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;

import javax.annotation.Nullable;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricForceFieldGenerator extends Item implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemElectricForceFieldGenerator";
    public static final String NAME = "Electric Force Field Generator";
    public static final int TIER = 2;
    public static final int STORAGE = 40000;
    public static final int ENERGY_USE = 100;
    public static final int ENERGY_TRFR_Lim = 128;

    public ItemElectricForceFieldGenerator() {
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77656_e(100);
        this.setNoRepair();
        this.func_77625_d(1);

        // The property is charge divided by STORAGE: 10000 of 40000 stored gives 0.25, and a full
        // item gives 1.0.
        func_185043_a(new ResourceLocation("advancedelectrictools", "storage_energy_value"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
                return (float) (ElectricItem.manager.getCharge(stack) / STORAGE);
            }
        });
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        boolean autoSupplement = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("AutoSupplement");
        tooltip.add("Check the mode with 'Atl' + 'Right Click'");
        tooltip.add(autoSupplement ? "Force Field : Enabled" : "Force Field : Disable");
        tooltip.add("");
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (!(entityIn instanceof EntityPlayer))
            return;
        EntityPlayer player = (EntityPlayer) entityIn;
        // The compound is fetched through getOrCreateCompound first; the func_77978_p call at the
        // end of this method comes after that fetch on the same stack.
        boolean autoSupplement = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("AutoSupplement");
        float currentAbsAmount = player.func_110139_bj();

        // While enabled, tops up absorption by 0.5 per tick until it reaches 10
        if (!worldIn.field_72995_K && autoSupplement && currentAbsAmount < 10.0f && ElectricItem.manager.use(stack, ENERGY_USE, player)) {
            player.func_110149_m(currentAbsAmount + 0.5f);
        }
        // This check is not limited by field_72995_K. Once charge falls below ENERGY_USE, the flag
        // is written false, so after recharging the field stays off until toggled again.
        if (!ElectricItem.manager.canUse(stack, ENERGY_USE)) {
            stack.func_77978_p().func_74757_a("AutoSupplement", false);
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        boolean autoSupplement = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("AutoSupplement");

        // Toggling needs IC2Access.isSimulating(), Alt not held, and at least ENERGY_USE stored,
        // though none is spent here. With too little charge and no Alt, the call falls through to
        // PASS and leaves the flag as it was.
        if (IC2Access.isSimulating() && !IC2Access.instance.isKeyDown("Alt", playerIn) && ElectricItem.manager.canUse(stack, ENERGY_USE)) {
            autoSupplement = !autoSupplement;

            IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "Force Field : " + (autoSupplement ? "Enabled" : "Disabled"));
            stack.func_77978_p().func_74757_a("AutoSupplement", autoSupplement);

            return new ActionResult(EnumActionResult.SUCCESS, stack);
        } else if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt", playerIn)) {
            IC2Access.messagePlayer(playerIn, TextFormatting.GOLD, autoSupplement ? "Force Field : Enabled" : "Force Field : Disable");
        }
        return new ActionResult(EnumActionResult.PASS, stack);
    }


    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.BREAKABLE;
    }

    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.RARE;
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

    /**
     * Damage writes are discarded, so the stack carries no wear. Its state lives entirely in the
     * IC2 charge and the NBT flag.
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // With 30000 of 40000 stored, the bar reads 1 - 0.75 = 0.25.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Lists an uncharged stack first, then a copy filled by IC2Access.getChargedStack.
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
