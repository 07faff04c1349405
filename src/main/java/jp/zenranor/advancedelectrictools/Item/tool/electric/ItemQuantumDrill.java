/*
 * Defines an electric drill holding up to 1,000,000 energy, whose stack compound keeps an integer
 * "Mode" (an index into ModeName) and a "SilkTouch" flag. Right-click with ModeSwitch cycles Mode
 * from 0 to 4, with Boost toggles a level-1 silk-touch enchantment together with the flag, and
 * with Alt reports both. Mode sets the speed in getMiningSpeed. In onBlockStartBreak it also picks
 * extra positions from inherited helpers, and breakBlock clears each one for 200 energy. Using the
 * drill on Blocks.field_150349_c converts it for 100 energy.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.ImmutableSet;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemQuantumDrill extends AdvancedMiningDrill implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemQuantumDrill";
    public static final String NAME = "Quantum Drill";
    public static final int TIER = 3;
    public static final float DAMAGE = 7F;
    public static final int STORAGE = 1000000;
    public static final int ENERGY_TRFR_Lim = 512;

    // CostEnergy
    static final int CHARGE[] = { 200, 100 };

    // MiningMode
    final static String[] ModeName = new String[] { "Normal", "LowPower", "3x3Hole", "1X3Hole", "TunnelHole" };

    public ItemQuantumDrill() {
        super();
        this.field_77865_bY = DAMAGE;
        this.func_77656_e(100);
        this.func_77625_d(1);
        this.setNoRepair();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        boolean silktouch = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("SilkTouch");

        tooltip.add("Check the mode with 'Atl' + 'Right Click'");
        tooltip.add("Drill Mode : " + ModeName[mode]);
        tooltip.add("SilkTouch : " + (silktouch ? "Enabled" : "Disabled"));
        tooltip.add("");
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // This map is edited by the Boost branch and written back to the stack with func_82782_a.
        // The SilkTouch flag is updated alongside it.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);

        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        boolean silktouch = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("SilkTouch");

        if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("ModeSwitch", player)) {

            mode++;
            // Wraps the cycle: Mode 4 becomes 5, then 0.
            mode %= 5;

            stack.func_77978_p().func_74768_a("Mode", mode);

            IC2Access.messagePlayer(player, TextFormatting.AQUA, "QuantumDrill : " + ModeName[mode] + "Mode Enabled");

            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        } else if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Boost", player)) {

            if (silktouch) {
                // Map.remove(key, value) drops the entry only while its level is exactly 1.
                enchantments.remove(Enchantments.field_185306_r, 1);

                EnchantmentHelper.func_82782_a(enchantments, stack);

                stack.func_77978_p().func_74757_a("SilkTouch", false);

                IC2Access.messagePlayer(player, TextFormatting.AQUA, "QuantumDrill : SilkTouch Disabled");
            } else {
                enchantments.put(Enchantments.field_185306_r, 1);

                EnchantmentHelper.func_82782_a(enchantments, stack);

                stack.func_77978_p().func_74757_a("SilkTouch", true);

                IC2Access.messagePlayer(player, TextFormatting.AQUA, "QuantumDrill : SilkTouch Enabled");
            }

            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }

        // With no key held the method returns FAIL without consulting the superclass.
        if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt", player)) {
            IC2Access.messagePlayer(player, TextFormatting.GOLD, "QuantumDrill Mode: " + ModeName[mode]);
            IC2Access.messagePlayer(player, TextFormatting.GOLD, "QuantumDrill : SilkTouch " + (silktouch ? "Enabled" : "Disabled"));
            return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
        } else
            return new ActionResult(EnumActionResult.FAIL, stack);
    }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {

        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");

        World worldIn = player.field_70170_p;
        // Sneaking limits the break to the targeted block. Modes 0 and 1 never add positions.
        if (!player.func_70093_af()) {

            if (mode == 2)
                for (BlockPos additionalPos : this.get3X3TargetBlocks(worldIn, pos, player))
                    this.breakBlock(additionalPos, worldIn, player, stack);
            else if (mode == 3)
                for (BlockPos additionalPos : this.get1X3TargetBlocks(worldIn, pos, player))
                    this.breakBlock(additionalPos, worldIn, player, stack);
            else if (mode == 4)
                this.breakBlock(this.get1x2TargetBlock(worldIn, pos, player), worldIn, player, stack);

        }

        // Always false, so the targeted block itself is left to the normal break path.
        return false;
    }

    public void breakBlock(BlockPos pos, World world, EntityPlayer player, ItemStack stack) {

        // The state is read before the energy check. Unlike the chainsaw's version, hardness is
        // not checked here.
        IBlockState blockState = world.func_180495_p(pos);

        if (!ElectricItem.manager.canUse(stack, this.getEnergyCost(stack))) return;

        ElectricItem.manager.use(stack, this.getEnergyCost(stack), player);

        blockState.func_177230_c().func_180657_a(world, player, pos, blockState, world.func_175625_s(pos), stack);

        world.func_175698_g(pos);
        world.func_175713_t(pos);
    }

    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        // Harvestable if either referenced item's func_150897_b accepts the state.
        return Items.field_151046_w.func_150897_b(state) || Items.field_151047_v.func_150897_b(state);
    }

    /**
     * Reports level 3 for any tool class.
     */
    public int getHarvestLevel(ItemStack stack, String toolClass, EntityPlayer player, IBlockState blockState) {
        return TIER;
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return ImmutableSet.of("pickaxe", "shovel");
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY,
            float hitZ) {

        ItemStack stack = player.func_184586_b(hand);
        IBlockState state = world.func_180495_p(pos);

        // The adjacent position on the clicked face must pass func_175151_a first, or nothing
        // happens.
        if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
            return EnumActionResult.FAIL;
        } else if (state.func_177230_c() == Blocks.field_150349_c && !IC2Access.instance.isKeyDown("ModeSwitch", player)) {

            // Repeats the outer block test, so it always holds here.
            if (state.func_177230_c() == Blocks.field_150349_c) {

                world.func_175656_a(pos, Blocks.field_185774_da.func_176223_P());
                // sound
                world.func_184133_a(player, pos, SoundEvents.field_187771_eN, SoundCategory.BLOCKS, 1.0F, 1.0F);
                // energycost
                if (ElectricItem.manager.canUse(stack, CHARGE[1])) ElectricItem.manager.use(stack, CHARGE[1], player);

            }
            return EnumActionResult.SUCCESS;
        } else return EnumActionResult.FAIL;
    }

    public int getEnergyCost(ItemStack stack) {
        return CHARGE[0];
    }

    // Mode
    public float getMiningSpeed(ItemStack stack) {
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");

        // A stack without the key mines like Mode 0 at 1024. The others: 1 gives 16, 2 gives 32, 3
        // gives 48, and anything else gives 64.
        if (!ItemStackHelper.getOrCreateCompound(stack).func_74764_b("Mode")) return 1024F;

        if (mode == 0) return 1024F;

        if (mode == 1) return 16F;

        if (mode == 2) return 32F;

        if (mode == 3) return 48F;

        return 64F;
    }

    public void setDamage(ItemStack stack, int damage) {

    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase entityLiving) {
        // Energy is spent only on blocks whose func_185887_b is nonzero. The method always returns
        // true without calling the superclass.
        if (blockIn.func_185887_b(worldIn, pos) != 0.0D) {
            ElectricItem.manager.use(stack, this.getEnergyCost(stack), entityLiving);
        }

        return true;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {

        // With less than 200 stored, speed is 1 whatever the Mode.
        if (!ElectricItem.manager.canUse(stack, this.getEnergyCost(stack))) return 1F;

        // Effective or harvestable blocks get the Mode speed, so a 3x3 drill mines at 32; any
        // other block uses the superclass speed.
        if (IC2Access.isToolEffective(state, stack)) return this.getMiningSpeed(stack);

        else if (this.canHarvestBlock(state, stack)) return this.getMiningSpeed(stack);

        return super.func_150893_a(stack, state);
    }

    // Electric Item Interface Method
    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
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

    public EnumEnchantmentType getType(ItemStack itemStack) {
        return EnumEnchantmentType.DIGGER;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.EPIC;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Bar fill equals the spent share of the 1,000,000 capacity.
        return 1 - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Adds an empty and a charged stack only for tabs accepted by func_194125_a.
        if(!this.func_194125_a(tab))
            return;

        items.add(new ItemStack(this, 1, 0));

        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
