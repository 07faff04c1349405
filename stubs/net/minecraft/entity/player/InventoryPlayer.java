/* Stand-in for Minecraft 1.12.2: a player's main inventory (36 slots, the hotbar first) and off hand. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /**
     * Gives 37 here, as there is no armor list; Minecraft's count also includes four armor slots
     * (41).
     */
    public int func_70302_i_() { return field_70462_a.size() + field_184439_c.size(); }

    public ItemStack func_70301_a(int index) {
        return index < field_70462_a.size() ? field_70462_a.get(index) : field_184439_c.get(index - field_70462_a.size());
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index < field_70462_a.size()) field_70462_a.set(index, stack);
        else field_184439_c.set(index - field_70462_a.size(), stack);
    }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    /** Each tick every stack's item is updated, as held in its slot. */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            ItemStack stack = field_70462_a.get(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i, i == field_70461_c);
        }
        ItemStack offhand = field_184439_c.get(0);
        if (!offhand.func_190926_b()) offhand.func_77973_b().func_77663_a(offhand, field_70458_d.field_70170_p, field_70458_d, 0, false);
    }
}
