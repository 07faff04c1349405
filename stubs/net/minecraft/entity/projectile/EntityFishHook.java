/* Stand-in for Minecraft 1.12.2: a fishing hook cast by a player. */
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
    private final EntityPlayer angler;
    private int lureSpeed;
    private int luck;

    public EntityFishHook(World world, EntityPlayer angler) {
        super(world);
        func_70105_a(0.25F, 0.25F);
        this.angler = angler;
        angler.field_71104_cf = this;
        // No cast motion is given here; Minecraft throws the new hook forward.
        func_70012_b(angler.field_70165_t, angler.field_70163_u + angler.func_70047_e(), angler.field_70161_v, angler.field_70177_z, angler.field_70125_A);
    }

    public void func_191516_a(int lureSpeed) { this.lureSpeed = lureSpeed; }

    public void func_191517_b(int luck) { this.luck = luck; }

    /** Reels the hook in and returns the wear on the rod; the stand-in's water holds no fish, so nothing is caught. */
    public int func_146034_e() {
        if (field_70170_p.field_72995_K) return 0;
        func_70106_y();
        return 0;
    }

    @Override
    public void func_70106_y() {
        super.func_70106_y();
        if (angler.field_71104_cf == this) angler.field_71104_cf = null;
    }
}
