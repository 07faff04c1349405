/*
 * An IC2-powered fishing rod that checks stored charge instead of wear before every use.
 * func_77659_a returns FAIL when less than ENERGY_USE is stored. Otherwise it takes one of two
 * branches. If the player's field_71104_cf is already set, it calls func_146034_e on it and spends
 * the charge. If not, it creates an EntityFishHook, and this branch spends no charge. The getters
 * below and the durability bar all read the stack's charge against STORAGE, and the creative
 * listing offers an empty and a charged copy.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import javax.annotation.Nullable;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricFishingRod extends ItemFishingRod implements IElectricItem {
    public static final String UNLOCALIZED_NAME = "itemElectricFishingRod";
    public static final String NAME = "Electric Fishing Rod";
    public static final int TIER = 1;
    /**
     * STORAGE is the full charge that getMaxCharge reports. ENERGY_USE is both the minimum charge
     * func_77659_a needs before either branch runs and the amount deducted in the field_71104_cf
     * branch.
     */
    public static final int STORAGE = 10000;
    public static final int ENERGY_USE = 50;
    public static final int ENERGY_TRFR_Lim = 100;

    public ItemElectricFishingRod() {
        super();
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77656_e(100);

        this.func_77625_d(1);
        this.setNoRepair();

        // The "cast" property is 1.0 only when the stack is in one of the entity's two hands, the
        // entity is an EntityPlayer and that player's field_71104_cf is non-null; every other case
        // yields 0.0.
        func_185043_a(new ResourceLocation("cast"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn) {
                if (entityIn == null) {
                    return 0.0F;
                } else {
                    boolean inMainHand = entityIn.func_184614_ca() == stack;
                    boolean inOffHand = entityIn.func_184592_cb() == stack;

                    // When the main-hand item is any ItemFishingRod, the off-hand match is
                    // dropped. With rods in both hands, only the main-hand one can report 1.0.
                    if (entityIn.func_184614_ca().func_77973_b() instanceof ItemFishingRod) {
                        inOffHand = false;
                    }

                    return (inMainHand || inOffHand) && entityIn instanceof EntityPlayer && ((EntityPlayer) entityIn).field_71104_cf != null ? 1.0F : 0.0F;
                }
            }
        });
    }

    /**
     * Called when the equipped item is right clicked.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        // This guard runs before both branches, so with too little charge nothing is cast or
        // retrieved and the stack comes back unchanged.
        if (!ElectricItem.manager.canUse(itemstack, ENERGY_USE)) {
            return new ActionResult(EnumActionResult.FAIL, itemstack);
        }

        if (playerIn.field_71104_cf != null) {

            playerIn.field_71104_cf.func_146034_e();

            // Charge is taken only after func_146034_e has run on the existing field_71104_cf
            // value.
            ElectricItem.manager.use(itemstack, ENERGY_USE, playerIn);
            playerIn.func_184609_a(handIn);
            // Pitch is 0.4 / (nextFloat * 0.4 + 0.8). For nextFloat values from 0 up to 1, it runs
            // from 0.5 down to about 0.33.
            worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_193780_J, SoundCategory.NEUTRAL, 1.0F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        } else {
            worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187612_G, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

            // Only when field_72995_K is false is a hook built. The sound above and the
            // func_184609_a and stat calls after this block run regardless of that field.
            if (!worldIn.field_72995_K) {
                EntityFishHook entityfishhook = new EntityFishHook(worldIn, playerIn);
                // The value EnchantmentHelper returns is raised by 2 before it reaches the hook,
                // so a read of 0 sets 2 and a read of 3 sets 5. The > 0 guard skips the setter
                // only for a read of -2 or lower.
                int lureSpeed = EnchantmentHelper.func_191528_c(itemstack) + 2;


                if (lureSpeed > 0) {
                    entityfishhook.func_191516_a(lureSpeed);
                }


                // Same +2 offset as lureSpeed: a read of 1 passes 3 to func_191517_b.
                int luck = EnchantmentHelper.func_191529_b(itemstack) + 2;

                if (luck > 0) {
                    entityfishhook.func_191517_b(luck);
                }

                worldIn.func_72838_d(entityfishhook);
            }

            playerIn.func_184609_a(handIn);
            playerIn.func_71029_a(StatList.func_188057_b(this));
        }

        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }


    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.FISHING_ROD;

    }

    /**
     * Return the enchantability factor of the item, most of the time is based on material.
     */
    public int func_77619_b() {
        return 3;
    }

    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.COMMON;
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
	 * Every damage write is ignored, so the stack's damage value never changes. The bar is driven
	 * only by getDurabilityForDisplay.
	 */
	@Override
	public void setDamage(ItemStack stack, int damage) {
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack) {
		// The bar shows spent charge as a fraction. With 2500 of 10000 stored, 1 - 0.25 = 0.75; a
		// full item gives 0 and an empty one gives 1.
		return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		return true;
	}

	@Override
	    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // When the tab matches, two entries are listed in order: a plain stack, then one filled
        // through IC2Access.getChargedStack.
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
