/*
 * Binds the charge hooks of its parent bow to IC2's electric item manager, so shots cost stored
 * EU. Capacity, tier and transfer limit come from the parent's defaults. Damage writes are
 * ignored, and the durability bar shows missing charge instead.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * The Quantum Bow: QuantumBow's shots paid for with IC2 energy.
 */
public class ItemQuantumBow extends QuantumBow implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemQuantumBow";
    public static final String NAME = "Quantum Bow";

    public ItemQuantumBow() {
        super();
        // setDamage below ignores every write, so this maximum only marks the item as damageable.
        this.func_77656_e(100);
        this.setNoRepair();
    }

    @Override
    protected void discharge(ItemStack stack, double amount, EntityLivingBase player) {
        ElectricItem.manager.use(stack, amount, player);
    }

    @Override
    protected boolean canUse(ItemStack stack, double amount) {
        return ElectricItem.manager.canUse(stack, amount);
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        // Lets other IC2 devices draw energy out of the bow, not only charge it.
        return true;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return getDefaultMaxCharge();
    }

    @Override
    public int getTier(ItemStack stack) {
        return getDefaultTier();
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return getDefaultTransferLimit();
    }

    /**
     * Empty on purpose: wear from use never reaches the stack's damage value, since charge does
     * that job.
     */
    @Override
    public void setDamage(ItemStack stack, int damage) {
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // The bar shows the missing fraction: at 30000 of 40000 EU it returns 1 - 0.75 = 0.25.
        return 1.0D - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Skips tabs this item does not belong to.
        if (!this.func_194125_a(tab)) return;
        items.add(new ItemStack(this, 1, 0));
        // IC2Access charges the stack in place to its capacity, so the tab lists an empty bow and
        // a full one.
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }
}
