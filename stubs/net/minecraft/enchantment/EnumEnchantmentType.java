/* Stand-in for Minecraft 1.12.2: what an enchantment applies to. */
package net.minecraft.enchantment;

public enum EnumEnchantmentType { ALL, WEAPON, DIGGER, FISHING_ROD, BREAKABLE, BOW }
