/*
 * An electric item holding up to 1,000,000 charge, whose boolean NBT flag AutoSupplement turns a
 * support routine on or off. The right-click handler reads IC2Access key states: ModeSwitch
 * toggles the flag, Alt reports it, and otherwise it spends ENERGY_USE[0] on two calls on the
 * player. The update method reads the same flag off the remote side and buys absorption and health
 * steps with ENERGY_USE[1]. It spends ENERGY_USE[2] on a further branch, and clears the flag once
 * less than ENERGY_USE[0] is left. The remaining overrides give IC2 its charge limits, draw the
 * charge as a durability bar, and add an empty and a charged copy to the creative tab.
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
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemQuantumFirstAidLifeSupport extends Item implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemElectricFirstAidLifeSupport";
    public static final String NAME = "Electric First Aid LifeSupport";
    public static final int TIER = 3;
    public static final int STORAGE = 1000000;
    public static final float[] ENERGY_USE = {100.0F, 250.0F, 0.100F};
    public static final int ENERGY_TRFR_Lim = 512;

    public ItemQuantumFirstAidLifeSupport() {
        super();
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        // The damage value is never used for wear, since setDamage is empty; the bar comes from
        // getDurabilityForDisplay instead.
        this.func_77656_e(100);
        this.setNoRepair();
        this.func_77625_d(1);
        // Gives models a charge fraction under storage_energy_value; for example, 250,000 stored
        // gives 0.25.
        this.func_185043_a(new ResourceLocation("advancedelectrictools", "storage_energy_value"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
                // The charge as a fraction of STORAGE, from 0 when empty to 1 when full.
                return (float) (ElectricItem.manager.getCharge(stack) / STORAGE);
            }
        });
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        // Reads the same AutoSupplement flag that right-click and the update method use, so the
        // tooltip shows the stored state.
        final boolean mode = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("AutoSupplement");
        tooltip.add("Check the mode with 'Atl' + 'Right Click'");
        tooltip.add(mode ? "First Aid Life Support : Enabled" : "First Aid Life Support : Disable");
        tooltip.add("");
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        final boolean shouldWork = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("AutoSupplement");
        // Work happens only where worldIn.field_72995_K is false and the flag is set, and it
        // affects only players.
        if (!worldIn.field_72995_K && shouldWork) {
            if (entityIn instanceof EntityPlayer) {
                final EntityPlayer player = (EntityPlayer) entityIn;
                final float currentAbsAmount = player.func_110139_bj();
                final float currentHealth = player.func_110143_aJ();
                // While currentAbsAmount is under 40, each call that draws 250 adds 0.5. Starting
                // from 0, it takes 80 paid calls (20,000 charge) to reach 40. If use fails,
                // nothing is added.
                if (shouldWork && currentAbsAmount < (4 * 10) && ElectricItem.manager.use(stack, ENERGY_USE[1], player)) {
                    player.func_110149_m(currentAbsAmount + 0.5f);
                }
                // Health rises by 1.0 per paid call up to the func_110138_aP value. The call on
                // field_71069_bz runs whenever health is below that value, even when the 250 could
                // not be drawn.
                if (currentHealth < player.func_110138_aP()) {
                    if (ElectricItem.manager.use(stack, ENERGY_USE[1], player)) {
                        player.func_70606_j(currentHealth + 1.0f);
                    }
                    player.field_71069_bz.func_75142_b();
                }
                // canUse is checked before acting, and the 0.1 is drawn afterwards. The added
                // effect has duration 250 and amplifier 0.
                if (player.func_70027_ad() && ElectricItem.manager.canUse(stack, ENERGY_USE[2])) {
                    player.func_70066_B();
                    player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 250, 0, true, false));
                    ElectricItem.manager.use(stack, ENERGY_USE[2], (EntityLivingBase) entityIn);
                }
                // This runs after the draws above, so the flag is cleared in the same call that
                // leaves less than 100 charge, and the player is told once.
                if (!ElectricItem.manager.canUse(stack, ENERGY_USE[0])) {
                    stack.func_77978_p().func_74757_a("AutoSupplement", false);
                    IC2Access.messagePlayer(player, TextFormatting.AQUA, "QuantumFirstAidLifeSupport : Disable");

                }
            }
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        final ItemStack stack = playerIn.func_184586_b(handIn);
        boolean autoSupplement = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("AutoSupplement");
        // Without Alt on the simulating side, ModeSwitch flips the flag. Otherwise, if 100 is
        // available, the player gets func_70066_B and func_70674_bp and 100 is spent. Either way
        // the result is SUCCESS, even when low charge meant nothing happened.
        if (IC2Access.isSimulating() && !IC2Access.instance.isKeyDown("Alt", playerIn)) {
            if (IC2Access.instance.isKeyDown("ModeSwitch", playerIn)) {
                autoSupplement = !autoSupplement;
                IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "Quantum FirstAidLifeSupport : " + (autoSupplement ? "Enabled" : "Disable"));
                // The message and the stored flag both use the already flipped value.
                stack.func_77978_p().func_74757_a("AutoSupplement", autoSupplement);
            } else if (ElectricItem.manager.canUse(stack, ENERGY_USE[0])) {
                playerIn.func_70066_B();
                playerIn.func_70674_bp();
                ElectricItem.manager.use(stack, ENERGY_USE[0], playerIn);
                IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "Quantum FirstAidLifeSupport : Remove Effects");
            }
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        } else if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt", playerIn)) {
            IC2Access.messagePlayer(playerIn, TextFormatting.GOLD, autoSupplement ? "Quantum FirstAidLifeSupport : Enabled" : "ElectricFirstAidLifeSupport : Disable");
        }
        return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
    }

    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.BREAKABLE;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.EPIC;
    }

    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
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

    @Override
    public void setDamage(ItemStack stack, int damage) {
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows used charge, so 750,000 of 1,000,000 gives 0.25.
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
        // Two entries are added: a plain metadata-0 stack, and whatever IC2Access.getChargedStack
        // returns for a fresh stack.
        items.add(new ItemStack(this, 1, 0));

        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
