/*
 * A sword with IC2 charge whose integer NBT Mode selects normal mode (0) or smash mode (1). In
 * smash mode the stack also carries enchantment field_180313_o at level 60. Right-click with
 * ModeSwitch flips Mode and adds or removes that enchantment in the same step, but refuses to
 * enable it below 2000 charge; Alt only reports the mode. Each hit in func_77644_a draws 500 in
 * mode 0 or 2000 in mode 1, and falls back to mode 0 once less than 2000 remains.
 * getAttributeModifiers sets the main-hand field_111264_e modifier to 59 while at least 500 charge
 * is held, and to 4 otherwise.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemQuantumSaber extends ItemSword implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemQuantumSaber";
    public static final String NAME = "Quantum Saber";
    public static final int TIER = 3;
    /**
     * The amount of the field_111264_e modifier while the stack holds at least ENERGY_Mode1_USE.
     */
    public static final float DAMAGE = 59.0F;
    public static final int STORAGE = 1000000;
    /**
     * Mode 0 costs 500 per hit, and 500 is also the threshold for full damage and the active
     * model.
     */
    public static final int ENERGY_Mode1_USE = 500;
    /**
     * Mode 1 costs 2000 per hit, and at least this much is needed to enter or stay in mode 1.
     */
    public static final int ENERGY_Mode2_USE = 2000;
    public static final int ENERGY_TRFR_Lim = 512;

    public ItemQuantumSaber() {
        super(Item.ToolMaterial.DIAMOND);
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77656_e(100);
        this.setNoRepair();
        this.func_185043_a(new ResourceLocation("advancedelectrictools", "quantumsaber_active"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
                // The model property is 1 when 500 can be drawn and 0 otherwise, so it flips with
                // the damage modifier.
                return ElectricItem.manager.canUse(stack, ENERGY_Mode1_USE) ? 1.0F : 0.0F;
            }
        });
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
        final int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        tooltip.add("Check the mode with 'Atl' + 'Right Click'");
        // Any Mode above 0 counts as enabled here, though only 1 is handled elsewhere.
        tooltip.add(mode > 0 ? "SmashMode : Enabled" : "SmashMode : Disabled");
        tooltip.add("");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // The map is read once and written back with func_82782_a after each change, so Mode and
        // the enchantment change together.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");

        if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("ModeSwitch", playerIn)) {
            // Only Mode 0 and 1 are handled. Any other stored value returns SUCCESS with nothing
            // changed.
            if (mode == 1) {
                stack.func_77978_p().func_74768_a("Mode", 0);
                // Map.remove(key, value) removes the entry only when its level is exactly 60; any
                // other level stays.
                enchantments.remove(Enchantments.field_180313_o, 60);
                EnchantmentHelper.func_82782_a(enchantments, stack);
                IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "QuantumSaber SmashMode : Disabled");
            } else if (mode == 0) {
                // Enabling only checks for 2000 and spends nothing. The cost is paid per hit.
                if (ElectricItem.manager.canUse(stack, ENERGY_Mode2_USE)) {
                    stack.func_77978_p().func_74768_a("Mode", 1);
                    enchantments.put(Enchantments.field_180313_o, 60);
                    EnchantmentHelper.func_82782_a(enchantments, stack);
                    IC2Access.messagePlayer(playerIn, TextFormatting.AQUA, "QuantumSaber SmashMode : Enabled");
                } else {
                    IC2Access.messagePlayer(playerIn, TextFormatting.RED, "QuantumSaber : Low battery Please recharge the quantumsaber");
                }
            }
            // SUCCESS is returned whenever ModeSwitch is held on the simulating side, including
            // after the low-battery message.
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        } else if (IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt", playerIn)) {
            // Alt without ModeSwitch only reports the mode and still returns PASS.
            IC2Access.messagePlayer(playerIn, TextFormatting.GOLD, mode > 0 ? "QuantumSaber SmashMode : Enabled" : "QuantumSaber SmashMode : Disabled");
        }
        return ActionResult.newResult(EnumActionResult.PASS, stack);
    }

    /**
     * Hits are charged by mode and always return true. For example, in mode 1 with 3,500 charge, a
     * hit spends 2000, leaving 1,500, which is under 2000. Mode then resets to 0 and the level-60
     * entry is removed in the same hit.
     */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase mob, EntityLivingBase player) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        if (mode == 1) {
            if (ElectricItem.manager.canUse(stack, ENERGY_Mode2_USE)) {
                ElectricItem.manager.use(stack, ENERGY_Mode2_USE, player);
            }
            // This is checked after the draw, so smash mode ends on the hit that drops the charge
            // below 2000, not on the next one.
            if (!ElectricItem.manager.canUse(stack, ENERGY_Mode2_USE)) {
                stack.func_77978_p().func_74768_a("Mode", 0);
                enchantments.remove(Enchantments.field_180313_o, 60);
                EnchantmentHelper.func_82782_a(enchantments, stack);
            }
        } else {
            // In mode 0 the hit still succeeds with under 500 charge; nothing is drawn, and damage
            // falls to 4 through getAttributeModifiers.
            if (ElectricItem.manager.canUse(stack, ENERGY_Mode1_USE)) {
                ElectricItem.manager.use(stack, ENERGY_Mode1_USE, player);
            }
        }
        return true;
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        // A new multimap is built on each call, so the current charge decides damage each time.
        // Slots other than the main hand get an empty map.
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        boolean battery = ElectricItem.manager.canUse(stack, ENERGY_Mode1_USE);

        if (slot == EntityEquipmentSlot.MAINHAND) {
            // Operation 0 modifiers: 1.2 on field_188790_f, then on field_111264_e either DAMAGE
            // or 4.0. For example, 499 charge fails canUse(500) and gives 4.0.
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", 1.2, 0));
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", battery ? DAMAGE : 4.0, 0));
        }

        return multimap;
    }

    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.WEAPON;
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
        // The bar shows used charge: 500,000 of 1,000,000 gives 0.5.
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
        // The creative tab gets a plain metadata-0 stack plus the stack returned by
        // IC2Access.getChargedStack.
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }

}
