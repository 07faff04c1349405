/* Stand-in for Minecraft 1.12.2: the items the mod meets. */
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemSword;

public class Items {
    public static final Item field_190931_a = Item.func_150898_a(Blocks.field_150350_a);                   // AIR
    public static final Item field_151046_w = new ItemPickaxe(Item.ToolMaterial.DIAMOND);                  // DIAMOND_PICKAXE
    public static final Item field_151047_v = new ItemSpade(Item.ToolMaterial.DIAMOND);                    // DIAMOND_SHOVEL
    public static final Item field_151056_x = new ItemAxe(Item.ToolMaterial.DIAMOND) {};                   // DIAMOND_AXE
    public static final Item field_151048_u = new ItemSword(Item.ToolMaterial.DIAMOND);                    // DIAMOND_SWORD
}
