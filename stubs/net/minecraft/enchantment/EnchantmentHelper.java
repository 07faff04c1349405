/* Stand-in for Minecraft 1.12.2: reads and writes a stack's enchantments, kept in its tag as a list of {id, lvl}. */
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /**
     * Reads only the ench list; Minecraft reads an enchanted book's stored enchantments instead.
     */
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        if (!stack.func_77942_o()) return map;
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.func_185262_c(entry.func_74765_d("id"));
            if (enchantment != null) map.put(enchantment, (int) entry.func_74765_d("lvl"));
        }
        return map;
    }

    /**
     * Always writes to ench; Minecraft puts an enchanted book's enchantments in its stored list.
     */
    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74777_a("id", (short) Enchantment.func_185258_b(e.getKey()));
            entry.func_74777_a("lvl", e.getValue().shortValue());
            list.func_74742_a(entry);
        }
        if (!stack.func_77942_o()) {
            if (list.func_74745_c() == 0) return;
            stack.func_77982_d(new NBTTagCompound());
        }
        if (list.func_74745_c() == 0) stack.func_77978_p().func_82580_o("ench");
        else stack.func_77978_p().func_74782_a("ench", list);
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        Integer level = func_82781_a(stack).get(enchantment);
        return level == null ? 0 : level;
    }

    public static int func_191528_c(ItemStack stack) { return func_77506_a(Enchantments.field_151369_A, stack); }

    public static int func_191529_b(ItemStack stack) { return func_77506_a(Enchantments.field_151370_z, stack); }
}
