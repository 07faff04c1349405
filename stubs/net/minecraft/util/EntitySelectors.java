/* Stand-in for Minecraft 1.12.2: entity filters. */
package net.minecraft.util;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EntitySelectors {
    /**
     * Null gives false; Minecraft throws.
     */
    public static final Predicate<Entity> field_94557_a = e -> e != null && e.func_70089_S(); // IS_ALIVE
    public static final Predicate<Entity> field_180132_d = e -> !(e instanceof EntityPlayer) || !((EntityPlayer) e).func_175149_v(); // NOT_SPECTATING
}
