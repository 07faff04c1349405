/* Stand-in for IndustrialCraft 2: the electric item manager. */
package ic2.api.item;

import ic2.core.item.ElectricItemManager;

public class ElectricItem {
    public static IElectricItemManager manager = new ElectricItemManager();
}
