/* Stand-in for Minecraft 1.12.2: a fishing rod. */
package net.minecraft.item;

public class ItemFishingRod extends Item {
    public ItemFishingRod() {
        func_77656_e(64);
        func_77625_d(1);
    }
}
