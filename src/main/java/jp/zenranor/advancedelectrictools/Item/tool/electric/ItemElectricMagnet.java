/*
 * An IC2-powered item switched by a "Mode" flag in its stack's compound, which func_77659_a flips
 * only where field_72995_K is false. While the flag is set, func_77663_a collects EntityItem
 * instances in the player's box widened by RANGE. It hands each one that fits the player's
 * inventory to ItemStackHelper.gravitateEntityTowards, then spends a fixed amount of charge. Using
 * it on a block removes a fluid block beside the clicked face. Unlike the other three tools here,
 * it reports canProvideEnergy as false.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemElectricMagnet extends Item implements IElectricItem {

	public static final int TIER = 1;
	public static final int STORAGE = 10000;
	/**
	 * The drain is charged once per func_77663_a call, whatever number of items is found. A full
	 * 10000 charge therefore lasts 10000 / 0.001 = 10,000,000 calls.
	 */
	public static final double ENERGY_USE = 0.001;
	public static final int ENERGY_TRFR_Lim = 100;
	public static final double RANGE = 10D;

	public ItemElectricMagnet() {
		super();
		this.func_77637_a(AdvancedElectricTools.creativeTab);
		this.setNoRepair();
		this.func_77656_e(100);
		this.func_77625_d(1);
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {

		boolean mode = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");

		tooltip.add(mode ? "Magnet : Enabled" : "Magnet : Disabled");
		tooltip.add("");
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// fluidPos is the neighbour on the clicked face. The sound below plays at pos, the clicked
		// block itself.
		BlockPos fluidPos = pos.func_177972_a(facing);
		IBlockState state = world.func_180495_p(fluidPos);

		// Removes a fluid block next to the clicked face
		if ((state.func_177230_c() instanceof BlockFluidBase) || (state.func_177230_c() instanceof BlockLiquid)) {
			// Removal happens only when IC2Access.isSimulating(), yet SUCCESS is returned either
			// way. A fluid with no registry entry is still removed, just silently.
			if (IC2Access.isSimulating()) {
				world.func_175698_g(fluidPos);
				Fluid f = FluidRegistry.lookupFluidForBlock(state.func_177230_c());
				if (f != null) {
					world.func_184133_a(null, pos, f.getFillSound(world, fluidPos), SoundCategory.BLOCKS, 1F, 1F);
				}
			}
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		boolean mode = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
		// The flag is flipped and messaged only when field_72995_K is false, but SUCCESS is
		// returned in both cases.
		if (!world.field_72995_K) {
			mode = !mode;
			stack.func_77978_p().func_74757_a("Mode", mode);
			IC2Access.messagePlayer(player, TextFormatting.WHITE, mode ? "ElectricMagnet : Enabled" : "ElectricMagnet : Disabled");
		}
		return ActionResult.newResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {

		// Non-players and a cleared flag exit before the world search, so an idle magnet costs no
		// charge.
		if (!(entity instanceof EntityPlayer) || !ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode")) {
			return;
		}
		EntityPlayer player = (EntityPlayer) entity;

		AxisAlignedBB bBox = player.func_174813_aQ().func_186662_g(RANGE);
		List<EntityItem> itemList = world.func_72872_a(EntityItem.class, bBox);

		// Charge is checked once before the loop. Items for which ItemStackHelper.hasSpace reports
		// no room in field_70462_a are left where they are.
		if (ElectricItem.manager.canUse(stack, ENERGY_USE)) {
			for (EntityItem item : itemList) {
				if (ItemStackHelper.hasSpace(player.field_71071_by.field_70462_a, item.func_92059_d())) {
					ItemStackHelper.gravitateEntityTowards(item, player.field_70165_t, player.field_70163_u, player.field_70161_v);
				}
			}
			ElectricItem.manager.use(stack, ENERGY_USE, player);
		}
	}

	@Override
	public boolean canProvideEnergy(ItemStack itemStack) {
		// Returning false stops this item from serving as a charge source, unlike the other three
		// tools.
		return false;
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
		// The bar shows spent charge: 7500 of 10000 stored gives 0.25.
		return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		return true;
	}

	@Override
	        public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Lists an uncharged stack, then a charged one from IC2Access.getChargedStack.
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
