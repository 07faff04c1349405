/*
 * Defines an electric chainsaw that keeps its energy through the IC2 ElectricItem manager, holding
 * up to 1,000,000 and spending 200 per action, or 400 for shearing an entity. A boolean "Mode"
 * entry in the stack's compound turns on tree cutting: onBlockStartBreak then takes positions from
 * the inherited getTargetBlocks and passes each to breakBlock, which checks and spends energy
 * before it harvests and clears that block. Right-click with the ModeSwitch key flips the flag,
 * and with Alt it only reports it. When the charge cannot cover 200, mining speed drops to 1 and
 * main-hand damage falls from 19 to 4.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;
import java.util.Set;

import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemQuantumChainsaw extends AdvancedChainsaw implements IElectricItem {

    /**
     * Shared reference stack: canHarvestBlock forwards to its func_150998_b, so this tool harvests
     * whatever that stack accepts, plus one extra block.
     */
    public static final ItemStack diamondAxe = new ItemStack(Items.field_151056_x);

    public static final String UNLOCALIZED_NAME = "itemQuantumChainsaw";
    public static final String NAME = "Quantum Chainsaw";
    public static final int TIER = 3;
    public static final float DAMAGE = 19F;
    public static final float EFFICIENCY = 64F;
    public static final int STORAGE = 1000000;
    public static final int ENERGY_TRFR_Lim = 512;
    /**
     * Cost of one action; func_111207_a charges double, so an entity shear needs 400.
     */
    public static final int ENERGY_USE = 200;

    public ItemQuantumChainsaw() {
        super();
        // EFFICIENCY is kept in this inherited field because func_150893_a returns the field
        // itself for its listed materials.
        this.field_77864_a = EFFICIENCY;
        this.field_185065_c = 1.0f;
        this.field_77865_bY = 5.0F;
        this.setHarvestLevel("axe", 3);
        this.func_77656_e(100);
        this.func_77625_d(1);
        this.setNoRepair();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        boolean mode = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");
        tooltip.add("Check the mode with 'Atl' + 'Right Click'");
        tooltip.add("TreeCuttingMode : " + (mode ?  "Enabled" : "Disabled"));
        tooltip.add("");
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Reading through getOrCreateCompound first makes sure the stack has a compound when the
        // toggle below writes through func_77978_p.
        boolean mode = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");

        // ModeSwitch is tested before Alt, so holding both toggles the flag. Both branches need
        // IC2Access.isSimulating(); otherwise the call falls through to the superclass.
        if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("ModeSwitch", player)) {

            mode = !mode;

            stack.func_77978_p().func_74757_a("Mode", mode);

            IC2Access.messagePlayer(player, TextFormatting.AQUA, "QuantumChainsaw : TreeCuttingMode " + (mode ? "Enabled" : "Disabled"));

            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);

        } else if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt", player)) {

            IC2Access.messagePlayer(player, TextFormatting.GOLD, "QuantumChainsaw : TreeCuttingMode " + (mode ? "Enabled" : "Disabled"));
            // Alt only reports the current flag and returns FAIL with the held stack, leaving the
            // tag unchanged.
            return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
        }

        return super.func_77659_a(world, player, hand);
    }

    public boolean canHarvestBlock(IBlockState state, ItemStack stack) {
        return diamondAxe.func_150998_b(state) || state.func_177230_c() == Blocks.field_150321_G;
    }

    public int getEnergyCost(ItemStack stack) {
        return ENERGY_USE;
    }

    /**
     * Empty on purpose: the stack's damage value never changes, and the bar is drawn from charge
     * in getDurabilityForDisplay.
     */
    public void setDamage(ItemStack stack, int damage) {

    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {

        Material material = state.func_185904_a();

        // With less than 200 stored, every block mines at speed 1.
        if (!ElectricItem.manager.canUse(stack, this.getEnergyCost(stack)))
            return 1F;

        // The seven listed materials get the full field value (64 from the constructor); any other
        // material uses the superclass speed.
        return material != Material.field_151575_d
                && material != Material.field_151585_k
                && material != Material.field_151582_l
                && material != Material.field_151584_j
                && material != Material.field_151570_A
                && material != Material.field_151572_C
                && material != Material.field_151580_n ? super.func_150893_a(stack, state) : this.field_77864_a;
    }

    // IShearable
    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase entity, EnumHand hand) {
        // Returns false without shearing when the entity's world has field_72995_K set.
        if (entity.field_70170_p.field_72995_K)
            return false;

        if (entity instanceof IShearable) {
            IShearable target = (IShearable) entity;
            BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);

            // Needs 400 energy. A shearable entity with too little charge still yields true, but
            // drops nothing and costs nothing.
            if (target.isShearable(stack, entity.field_70170_p, pos) && ElectricItem.manager.canUse(stack, this.getEnergyCost(stack) * 2)) {
                List<ItemStack> drops = target.onSheared(stack, entity.field_70170_p, pos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
                for (ItemStack item : drops) {
                    // Each drop spawns 1.0 above the entity's base. It gets an upward push of up
                    // to 0.05, and x and z pushes between -0.1 and 0.1, from the difference of two
                    // random floats.
                    EntityItem ent = entity.func_70099_a(item,  1.0F);
                    ent.field_70181_x += entity.field_70170_p.field_73012_v.nextFloat() * 0.05F;
                    ent.field_70159_w += (entity.field_70170_p.field_73012_v.nextFloat() - entity.field_70170_p.field_73012_v.nextFloat()) * 0.1F;
                    ent.field_70179_y += (entity.field_70170_p.field_73012_v.nextFloat() - entity.field_70170_p.field_73012_v.nextFloat()) * 0.1F;
                }
                // Energy is taken once for the whole drop list, after the drops are spawned.
                ElectricItem.manager.use(stack, this.getEnergyCost(stack) * 2, player);
            }
            return true;
        }
        return false;
    }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {

        boolean mode = ItemStackHelper.getOrCreateCompound(stack).func_74767_n("Mode");

        World worldIn = player.field_70170_p;
        // Sneaking or a false flag skips tree cutting. The shearing branch below runs either way.
        if (!player.func_70093_af() && mode) {

            Set<BlockPos> positions = this.getTargetBlocks(worldIn, pos, player);
            if (!positions.isEmpty()) {
                for (BlockPos pos2 : positions) {
                    // The origin is passed along so breakBlock can tell the block being broken
                    // apart from the extra positions.
                    this.breakBlock(pos2, stack, worldIn, pos, player);
                }
            }

        }

        // Shearing runs only when neither world flag field_72995_K nor player flag field_75098_d
        // is set; in every other case the method returns false.
        if (!player.field_70170_p.field_72995_K && !player.field_71075_bZ.field_75098_d) {
            Block block = player.field_70170_p.func_180495_p(pos).func_177230_c();
            if (block instanceof IShearable) {
                IShearable target = (IShearable) block;

                if (target.isShearable(stack, player.field_70170_p, pos) && ElectricItem.manager.canUse(stack, this.getEnergyCost(stack))) {
                    List<ItemStack> drops = target.onSheared(stack, player.field_70170_p, pos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
                    for (ItemStack itemstack : drops) {
                        float spread = 0.7F;
                        // Each axis offset is rand*0.7 + 0.15, so a drop lands between 0.15 and
                        // 0.85 inside the block, keeping it off the edges.
                        double x = player.field_70170_p.field_73012_v.nextFloat() * spread + (1.0F - spread) * 0.5D;
                        double y = player.field_70170_p.field_73012_v.nextFloat() * spread + (1.0F - spread) * 0.5D;
                        double z = player.field_70170_p.field_73012_v.nextFloat() * spread + (1.0F - spread) * 0.5D;

                        EntityItem entityitem = new EntityItem(player.field_70170_p, pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z, itemstack);
                        entityitem.func_174869_p();
                        player.field_70170_p.func_72838_d(entityitem);
                    }

                    // One charge of 200 covers all drops of the sheared block, then the block's
                    // statistic is incremented.
                    ElectricItem.manager.use(stack, this.getEnergyCost(stack), player);
                    player.func_71029_a(StatList.func_188055_a(block));
                    // Only Blocks.field_150321_G is removed here and returns true. Other shearable
                    // blocks drop their items and return false.
                    if (block == Blocks.field_150321_G) {
                        player.field_70170_p.func_175698_g(pos);
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState blockIn, BlockPos pos, EntityLivingBase entity) {
        // Only players pay. The cost is taken without a canUse check first.
        if (entity instanceof EntityPlayer) {

            ElectricItem.manager.use(stack, this.getEnergyCost(stack), entity);
        }

        return super.func_179218_a(stack, worldIn, blockIn, pos, entity);
    }

    public void breakBlock(BlockPos pos, ItemStack stack, World world, BlockPos oldPos, EntityPlayer player) {

        if (oldPos == pos) return;

        // Once the charge runs out, each remaining tree block is left untouched.
        if (!ElectricItem.manager.canUse(stack, this.getEnergyCost(stack))) return;

        IBlockState blockState = world.func_180495_p(pos);

        // A state whose func_185887_b is -1 is left in place and costs nothing.
        if (blockState.func_185887_b(world, pos) == -1) return;

        ElectricItem.manager.use(stack, this.getEnergyCost(stack), player);

        // The tile entity is fetched as an argument before the position is cleared, so the harvest
        // call still sees it. Clearing follows, then the tile entity at pos is removed.
        blockState.func_177230_c().func_180657_a(world, player, pos, blockState, world.func_175625_s(pos), stack);
        world.func_175698_g(pos);
        world.func_175713_t(pos);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        // A new map is built on every call, so modifiers follow the current charge. No slot other
        // than MAINHAND gets an entry.
        Multimap<String, AttributeModifier> hashMultimap = HashMultimap.create();
        boolean canUse = ElectricItem.manager.canUse(stack, ENERGY_USE);

        if (slot == EntityEquipmentSlot.MAINHAND) {
            // 19 damage with at least 200 stored, otherwise 4, added with operation 0.
            hashMultimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", canUse ? DAMAGE : 4.0D, 0));
        }

        return hashMultimap;
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

        // Non-player attackers hit for free. Players pay 200 per hit even if the charge is short.
        if (!(attacker instanceof EntityPlayer)) return true;

        ElectricItem.manager.use(stack, ENERGY_USE, attacker);

        return true;
    }

    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.DIGGER;
    }

    // Electric Item Interface Method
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
    @Override
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.EPIC;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Bar fill is the spent fraction: with 250,000 of 1,000,000 stored, 1 - 0.25 = 0.75.
        return 1 - ElectricItem.manager.getCharge(stack) / this.getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Adds an empty and a fully charged stack, but only for tabs accepted by func_194125_a.
        if(!this.func_194125_a(tab))
            return;

        items.add(new ItemStack(this, 1, 0));

        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
