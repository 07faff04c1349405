/* Stand-in for Minecraft 1.12.2: a bow. */
package net.minecraft.item;

public class ItemBow extends Item {
    /**
     * Registers no pull properties, unlike Minecraft.
     */
    public ItemBow() {
        this.field_77777_bU = 1;
        func_77656_e(384);
    }

    @Override
    public int func_77626_a(ItemStack stack) { return 72000; }

    @Override
    public EnumAction func_77661_b(ItemStack stack) { return EnumAction.BOW; }
}
