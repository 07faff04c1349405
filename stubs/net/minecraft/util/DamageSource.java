/* Stand-in for Minecraft 1.12.2: the cause of damage. */
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource {
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt", null, null);

    public final String field_76373_n;
    private final Entity immediateSource;
    private final Entity trueSource;

    public DamageSource(String type, @Nullable Entity immediateSource, @Nullable Entity trueSource) {
        this.field_76373_n = type;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76365_a(EntityPlayer player) { return new DamageSource("player", player, player); }

    /**
     * Not marked as a projectile here, unlike Minecraft.
     */
    public static DamageSource func_76353_a(EntityArrow arrow, @Nullable Entity shooter) { return new DamageSource("arrow", arrow, shooter); }
}
