/* Stand-in for Minecraft 1.12.2: a stack holding item, count, metadata and tag (enchantments live in the tag). */
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.stackSize = count;
        this.itemDamage = Math.max(0, meta);
    }

    public boolean func_190926_b() { return item == null || item == Items.field_190931_a || stackSize <= 0; }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }

    public void func_190920_e(int count) { this.stackSize = count; }

    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }

    public int func_77960_j() { return itemDamage; }

    public int func_77952_i() { return func_77973_b().getDamage(this); }

    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }

    public boolean func_77942_o() { return !func_190926_b() && stackTagCompound != null; }

    @Nullable
    public NBTTagCompound func_77978_p() { return stackTagCompound; }

    public void func_77982_d(@Nullable NBTTagCompound tag) { this.stackTagCompound = tag; }

    public boolean func_150998_b(IBlockState state) { return func_77973_b().canHarvestBlock(state, this); }

    public int func_77988_m() { return func_77973_b().func_77626_a(this); }

    /** Wears the stack through its item's setDamage; past its max damage the stack breaks. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (func_77958_k() <= 0) return;
        func_77973_b().setDamage(this, func_77952_i() + amount);
        // Unlike Minecraft, damage is not reset to zero after the stack shrinks, and Unbreaking
        // and creative players are not considered.
        if (func_77952_i() > func_77958_k()) stackSize--;
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
    }

    /**
     * Uses the registry name where Minecraft uses the unlocalized name.
     */
    @Override
    public String toString() { return func_190916_E() + "x" + func_77973_b().getRegistryName() + "@" + itemDamage; }
}
