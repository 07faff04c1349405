/* Stand-in for IndustrialCraft 2: keeps an electric item's charge in its stack's tag, capped at the item's max charge. */
package ic2.core.item;

import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The entity argument is ignored here; IC2's use first tops the stack up from the entity's worn
 * electric armour.
 */
public class ElectricItemManager implements IElectricItemManager {
    @Override
    public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate) {
        if (!(stack.func_77973_b() instanceof IElectricItem) || amount < 0) return 0;
        IElectricItem item = (IElectricItem) stack.func_77973_b();
        if (tier < item.getTier(stack)) return 0;
        if (!ignoreTransferLimit) amount = Math.min(amount, item.getTransferLimit(stack));
        double charge = getCharge(stack);
        amount = Math.min(amount, item.getMaxCharge(stack) - charge);
        if (!simulate) setCharge(stack, charge + amount);
        return amount;
    }

    @Override
    public double getCharge(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74769_h("charge") : 0;
    }

    @Override
    public boolean canUse(ItemStack stack, double amount) {
        return getCharge(stack) >= amount;
    }

    @Override
    public boolean use(ItemStack stack, double amount, EntityLivingBase entity) {
        if (!canUse(stack, amount)) return false;
        setCharge(stack, getCharge(stack) - amount);
        return true;
    }

    private static void setCharge(ItemStack stack, double charge) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74780_a("charge", charge);
    }
}
