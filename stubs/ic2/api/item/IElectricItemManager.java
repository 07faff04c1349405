/* Stand-in for IndustrialCraft 2: charges, reads and spends an electric item's EU. */
package ic2.api.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IElectricItemManager {
    /** Adds up to amount EU and returns what was (or, simulated, would be) added. */
    double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate);

    double getCharge(ItemStack stack);

    boolean canUse(ItemStack stack, double amount);

    /** Spends amount EU if the stack holds that much; false and nothing spent otherwise. */
    boolean use(ItemStack stack, double amount, EntityLivingBase entity);
}
