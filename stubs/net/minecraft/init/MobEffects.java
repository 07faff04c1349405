/* Stand-in for Minecraft 1.12.2: the potion types the mod uses. */
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76421_d = new Potion("slowness");
    public static final Potion field_76426_n = new Potion("fire_resistance");
    public static final Potion field_188423_x = new Potion("glowing");
}
