/*
 * Defines an IC2 electric item that fires bullet entities on right-click and knocks back living
 * targets it hits in melee, paying for both from a 20,000-unit tier 2 charge. Firing happens on
 * the server while ModeSwitch is not held, once more than 100 ms have passed since the
 * "LastRightClick" NBT time. Each shot spends 50 units, and the time is saved only when that
 * charge was actually spent.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Sounds;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;
import jp.zenranor.advancedelectrictools.entities.EntityGunBullet;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Advanced Electric Tools Mod : Electric Sub Machinegun (Item Class) */

public class ItemElectricSubMachinegun extends Item implements IElectricItem {

	public static final String UNLOCALIZED_NAME = "itemElectricSubMachinegun";
	public static final String NAME = "Electric Sub Machinegun";
	public static final int TIER = 2;
	/**
	 * Passed to each bullet's constructor.
	 */
	public static final float DAMAGE = 5f;
	public static final int STORAGE = 20000;
	public static final float ENERGY_USE = 50f;
	public static final int ENERGY_TRFR_Lim = 128;


   public ItemElectricSubMachinegun()
	{
		this.func_77637_a(AdvancedElectricTools.creativeTab);
		func_77656_e(100);
		setNoRepair();
		func_77625_d(1);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);

		// A missing key reads 0, so the first click on a new stack clears the cooldown.
		long lastRightClick = ItemStackHelper.getOrCreateCompound(stack).func_74763_f("LastRightClick");
		long currentTime = System.currentTimeMillis();

		// The cooldown is 100 ms, at most about ten shots per second. Only the server fires, and
		// clicks while ModeSwitch is held never fire.
		if(IC2Access.isSimulating() && !IC2Access.instance.isKeyDown("ModeSwitch", playerIn) && currentTime - lastRightClick > 100) {

			lastRightClick = currentTime;

			// use draws the charge and returns false when it is too low. Then no bullet spawns and
			// the cooldown is not restarted.
			if (ElectricItem.manager.use(stack, ENERGY_USE, playerIn)) {

				// 250 is passed to the bullet constructor as it stands.
				EntityGunBullet bullet = new EntityGunBullet(worldIn, playerIn, DAMAGE, 250);
				// The bullet leaves along the player's yaw and pitch at speed 4.
				bullet.shoot(playerIn, playerIn.field_70177_z, playerIn.field_70125_A, 4f);

				worldIn.func_72838_d(bullet);

				worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, Sounds.laserbulletShoot, playerIn.func_184176_by(), 0.3f, 0.55f);

				// Saving the time only after a paid shot lets a click with an empty battery be
				// retried at once.
				stack.func_77978_p().func_74772_a("LastRightClick", lastRightClick);
			}
		}

		// PASS is returned whether or not a bullet was fired.
		return new ActionResult(EnumActionResult.PASS, stack);
	}

	/**
	 * A melee hit by a player spends 10 units to push the target back. The method returns true
	 * even when the charge is too low.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase targetEntity, EntityLivingBase attacker)
	{
		if(targetEntity instanceof EntityLivingBase && attacker instanceof EntityPlayer) {

			EntityPlayer player = (EntityPlayer)attacker;

			if(ElectricItem.manager.use(stack, 10, player)) {

				// 0.017453292 converts yaw from degrees to radians. The sine and negative cosine
				// push the target away along the player's facing, with strength 0.5.
				targetEntity.func_70653_a(attacker, 0.5f, MathHelper.func_76126_a(player.field_70177_z * 0.017453292F),
						-MathHelper.func_76134_b(player.field_70177_z * 0.017453292F));
			}
		}

		return true;
	}
	
	public EnumEnchantmentType getType(ItemStack item)
	{
		return EnumEnchantmentType.BREAKABLE;
	}
	
    @SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack itemstack){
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
     * Left empty so damage is never stored. The durability bar follows charge instead.
     */
    public void setDamage(ItemStack stack, int damage) {
    }
    
    public double getDurabilityForDisplay(ItemStack stack) {
        // 5,000 of 20,000 units left gives 0.75 shown as used.
        return 1d - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    /**
     * Lists both an empty and a fully charged gun in the creative tab.
     */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
