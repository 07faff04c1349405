/* Stand-in for Minecraft 1.12.2 with Forge: an item type and the hooks the game calls on it. */
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected static Random field_77697_d = new Random();
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<ResourceLocation, IItemPropertyGetter>();
    private final Map<String, Integer> toolClasses = new HashMap<String, Integer>();
    protected int field_77777_bU = 64;
    private int maxDamage;
    private CreativeTabs tabToDisplayOn;
    private String unlocalizedName;
    protected boolean canRepair = true;

    public static Item func_150898_a(Block block) {
        // Makes and caches a new ItemBlock for any block not seen before, unlike Minecraft, which
        // gives air for a block that has no item.
        return BLOCK_TO_ITEM.computeIfAbsent(block, ItemBlock::new);
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    /**
     * Matches only the tab that was set, unlike Minecraft, which also accepts the search tab and
     * never matches when no tab is set.
     */
    public boolean func_194125_a(CreativeTabs tab) { return tab == tabToDisplayOn; }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() { return "item." + unlocalizedName; }

    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    public int getItemStackLimit(ItemStack stack) { return field_77777_bU; }

    public Item func_77656_e(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int getMaxDamage(ItemStack stack) { return maxDamage; }

    public Item setNoRepair() {
        canRepair = false;
        return this;
    }

    /**
     * Does nothing here, unlike Minecraft, which marks the item to be held as full 3D.
     */
    public Item func_77664_n() { return this; }

    public final void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) { properties.put(key, getter); }

    @Nullable
    public IItemPropertyGetter func_185045_a(ResourceLocation key) { return properties.get(key); }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return EnumActionResult.PASS;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) { return false; }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

    public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) { return false; }

    public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }

    public boolean func_150897_b(IBlockState state) { return false; }

    public boolean canHarvestBlock(IBlockState state, ItemStack stack) { return func_150897_b(state); }

    public void setHarvestLevel(String toolClass, int level) {
        if (level < 0) toolClasses.remove(toolClass);
        else toolClasses.put(toolClass, level);
    }

    public Set<String> getToolClasses(ItemStack stack) { return Collections.unmodifiableSet(toolClasses.keySet()); }

    public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState state) {
        Integer level = toolClasses.get(toolClass);
        return level == null ? -1 : level;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }

    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
    }

    public int func_77626_a(ItemStack stack) { return 0; }

    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

    public EnumRarity func_77613_e(ItemStack stack) { return EnumRarity.COMMON; }

    public int func_77619_b() { return 0; }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) { return HashMultimap.create(); }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) { return func_111205_h(slot); }

    public int getDamage(ItemStack stack) { return stack.itemDamage; }

    public void setDamage(ItemStack stack, int damage) { stack.itemDamage = Math.max(0, damage); }

    public double getDurabilityForDisplay(ItemStack stack) { return (double) getDamage(stack) / getMaxDamage(stack); }

    /**
     * Ignores whether the item can take damage at all, unlike Minecraft, where an item with no max
     * damage never shows a bar.
     */
    public boolean showDurabilityBar(ItemStack stack) { return getDamage(stack) > 0; }

    /**
     * Only DIAMOND exists here, unlike Minecraft's five materials; its numbers match.
     */
    public enum ToolMaterial {
        DIAMOND(3, 1561, 8.0F, 3.0F, 10);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;

        /**
         * Enchantability is dropped here, while Minecraft keeps it for getEnchantability.
         */
        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
        }

        public int func_77996_d() { return harvestLevel; }

        public int func_77997_a() { return maxUses; }

        public float func_77998_b() { return efficiency; }

        public float func_78000_c() { return attackDamage; }
    }
}
