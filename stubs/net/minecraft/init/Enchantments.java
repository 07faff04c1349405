/* Stand-in for Minecraft 1.12.2: the enchantments the mod uses. */
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;

public class Enchantments {
    /**
     * Only id, name and type here; Minecraft's also carry rarity and slots.
     */
    public static final Enchantment field_185302_k = new Enchantment(16, "sharpness", EnumEnchantmentType.WEAPON);
    public static final Enchantment field_180313_o = new Enchantment(19, "knockback", EnumEnchantmentType.WEAPON);
    public static final Enchantment field_77334_n = new Enchantment(20, "fire_aspect", EnumEnchantmentType.WEAPON);
    public static final Enchantment field_191530_r = new Enchantment(22, "sweeping", EnumEnchantmentType.WEAPON);
    public static final Enchantment field_185306_r = new Enchantment(33, "silk_touch", EnumEnchantmentType.DIGGER);
    public static final Enchantment field_185308_t = new Enchantment(35, "fortune", EnumEnchantmentType.DIGGER);
    public static final Enchantment field_185309_u = new Enchantment(48, "power", EnumEnchantmentType.BOW);
    public static final Enchantment field_185310_v = new Enchantment(49, "punch", EnumEnchantmentType.BOW);
    public static final Enchantment field_185311_w = new Enchantment(50, "flame", EnumEnchantmentType.BOW);
    public static final Enchantment field_151370_z = new Enchantment(61, "luck_of_the_sea", EnumEnchantmentType.FISHING_ROD);
    public static final Enchantment field_151369_A = new Enchantment(62, "lure", EnumEnchantmentType.FISHING_ROD);
}
