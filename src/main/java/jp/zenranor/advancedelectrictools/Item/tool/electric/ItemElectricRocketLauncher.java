/*
 * Defines an IC2 electric item that fires rocket entities, paying with stored charge and with one
 * missile item taken from the player's hands or inventory. Right-click is handled on the server.
 * With ModeSwitch held it cycles the "Mode" NBT int between 0 and 1, with Alt held it reports the
 * mode, and otherwise it fires once the 2000 ms cooldown stored in "LastRightClick" has passed.
 * Mode indexes POWER, ENERGY_USE and ModeName, so all three arrays must keep the length used by
 * the modulus in the mode switch.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.Sounds;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;
import jp.zenranor.advancedelectrictools.entities.EntityRocket;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Advanced Electric Tools Mod : Electric Rocket Launcher (Item Class) */

public class ItemElectricRocketLauncher extends Item implements IElectricItem {

	public static final String UNLOCALIZED_NAME = "itemElectricRocketLauncher";
	public static final String NAME = "Electric Rocket Launcher";
	public static final int TIER = 2;
	/**
	 * Indexed by mode and passed to the rocket constructor: 10 for Normal, 8 for Penetration.
	 */
	public static final float[] POWER = {10f, 8f};
	public static final int STORAGE = 1000000;
	/**
	 * Charge spent per shot by mode, 250 for Normal and 500 for Penetration, checked with canUse
	 * before any ammo is taken.
	 */
	public static final float[] ENERGY_USE = {250f, 500f};
	public static final int ENERGY_TRFR_Lim = 512;

	/**
	 * Order must match POWER and ENERGY_USE, since all three are read with the same stored mode
	 * index.
	 */
	static final String[] ModeName =
	{
		"Normal", "Penetration"
	};

   public ItemElectricRocketLauncher()
	{
		this.func_77637_a(AdvancedElectricTools.creativeTab);
		func_77656_e(100);
		setNoRepair();
		func_77625_d(1);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag)
	{
		// A stack with no "Mode" key reads 0, so a new launcher shows Normal.
		int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");

		tooltip.add("Check the mode with 'Atl' + 'Right Click'");
		tooltip.add("Mode : " + ModeName[mode]);
		tooltip.add("");

	}

	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);

		int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");

		// A missing key reads 0, so the first click on a new stack always clears the cooldown.
		long lastRightClick = ItemStackHelper.getOrCreateCompound(stack).func_74763_f("LastRightClick");
		long currentTime = System.currentTimeMillis();

		// ModeSwitch is tested before Alt, so holding both keys switches the mode and does not
		// report it.
		if (!worldIn.field_72995_K && IC2Access.isSimulating()
		    && IC2Access.instance.isKeyDown("ModeSwitch", playerIn)) {

			mode++;
			// Wraps the index: 0 becomes 1, and 1 becomes 2, then 0.
			mode %= 2;

			stack.func_77978_p().func_74768_a("Mode", mode);

			IC2Access.messagePlayer(playerIn, TextFormatting.AQUA,
			                                  "Electric Rocket Launcher : " + ModeName[mode] + "Mode Enabled");

			// Returning early keeps a mode-switch click from also firing.
			return new ActionResult(EnumActionResult.FAIL, playerIn.func_184586_b(handIn));
		}

		if (IC2Access.isSimulating()
		    && IC2Access.instance.isKeyDown("Alt", playerIn)) {

			IC2Access.messagePlayer(playerIn, TextFormatting.GOLD,
			                                  "Electric Rocket Launcher Mode : " + ModeName[mode]);

			// Reporting does not change the mode and returns before the firing branch.
			return new ActionResult(EnumActionResult.FAIL, playerIn.func_184586_b(handIn));
		}

		// At most one shot every 2000 ms of wall-clock time, fired on the server only. The time is
		// only written back after a launch, so a click with no ammo or energy does not restart the
		// cooldown.
		if(IC2Access.isSimulating() && !IC2Access.instance.isKeyDown("Alt", playerIn) && !IC2Access.instance.isKeyDown("ModeSwitch", playerIn)
		   && currentTime - lastRightClick > 2000) {

			lastRightClick = currentTime;

			// In creative mode a shot needs no charge or ammo and uses neither.
			boolean isCreativeMode = playerIn.field_71075_bZ.field_75098_d;

			if ((ElectricItem.manager.canUse(stack, ENERGY_USE[mode]))
			    || isCreativeMode)  {


				boolean shouldLaunch = false;

				if (isCreativeMode) {
					shouldLaunch = true;
				} else {
					ItemStack ammo = findAmmo(playerIn);

					// findAmmo returns the EMPTY sentinel when nothing is found, so this reference
					// check means "ammo found".
					if (ammo != ItemStack.field_190927_a) {
						ElectricItem.manager.use(stack, ENERGY_USE[mode], playerIn);
						// Shrinks the live inventory stack, and charge is drawn only when ammo
						// exists, so a shot spends both or neither.
						ammo.func_190920_e(ammo.func_190916_E() - 1);

						shouldLaunch = true;
					}
				}

				if (shouldLaunch) {
					// The last argument is 10 in Penetration mode and 0 in Normal.
					EntityRocket rocket = new EntityRocket(worldIn, playerIn, POWER[mode], (mode > 0) ? 10 : 0);
					rocket.shoot(playerIn, playerIn.field_70177_z, playerIn.field_70125_A, 6f);

					worldIn.func_72838_d(rocket);

					// A null player argument plays the sound to every nearby player, the shooter
					// included.
					worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, Sounds.rocketFire, playerIn.func_184176_by(), 0.8f, 1.0f);

					stack.func_77978_p().func_74772_a("LastRightClick", lastRightClick);

					return new ActionResult(EnumActionResult.SUCCESS, stack);

				}
			}
		}

		// Covers every case that did not fire: the client side, the cooldown, too little charge,
		// or no ammo.
		return new ActionResult(EnumActionResult.PASS, stack);
	}

	protected boolean isRocket(ItemStack stack)
	{
		return stack.func_77973_b() == ItemLoader.missile;
	}

	/**
	 * Search order is off hand, then main hand, then inventory slots by index. The live stack is
	 * returned, so changing its count changes the inventory.
	 */
	private ItemStack findAmmo(EntityPlayer player)
	{
		if (isRocket(player.func_184586_b(EnumHand.OFF_HAND)))
		{
			return player.func_184586_b(EnumHand.OFF_HAND);
		}

		if (isRocket(player.func_184586_b(EnumHand.MAIN_HAND)))
		{
			return player.func_184586_b(EnumHand.MAIN_HAND);
		}

		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
		{
			ItemStack itemstack = player.field_71071_by.func_70301_a(i);
			if(isRocket(itemstack)) {
				return itemstack;
			}
		}

		return ItemStack.field_190927_a;
	}

	public EnumEnchantmentType getType(ItemStack item)
	{
		return EnumEnchantmentType.BREAKABLE;
	}
	
    @SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack itemstack){
		return EnumRarity.EPIC;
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
     * Left empty so item damage is never stored. The durability bar comes from charge instead.
     */
    public void setDamage(ItemStack stack, int damage) {
    }
    
    public double getDurabilityForDisplay(ItemStack stack) {
        // Shows the drained fraction: 250,000 of 1,000,000 left gives 0.75.
        return 1d - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    /**
     * Lists both an empty and a fully charged launcher in the creative tab.
     */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
    {
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
