package jp.zenranor.advancedelectrictools.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Rocket of the Electric Rocket Launcher. It flies straight and explodes where it hits; with
 * penetration left it flies on after each hit.
 */
public class EntityRocket extends EntityArrow {

    private float power;
    private int penetration;

    /**
     * Built with only a world, power and penetration stay 0, so the first hit makes a power-0
     * explosion and removes the rocket.
     */
    public EntityRocket(World world) {
        super(world);
        this.func_189654_d(true);
    }

    public EntityRocket(World world, EntityPlayer shooter, float power, int penetration) {
        super(world, shooter);
        this.power = power;
        this.penetration = penetration;
        this.func_189654_d(true);
        this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    }

    /**
     * Yaw comes before pitch here, unlike the arrow's own method.
     */
    public void shoot(Entity shooter, float yaw, float pitch, float velocity) {
        // The pitch and yaw arguments are swapped back here; passing them in the caller's order
        // would aim the rocket wrong.
        this.func_184547_a(shooter, pitch, yaw, 0.0F, velocity, 0.0F);
    }

    /**
     * The arrow's own hit (damage, sticking) is replaced by the explosion.
     */
    @Override
    protected void func_184549_a(RayTraceResult rayTrace) {
        // When this world flag is set the hit does nothing, so penetration is not spent and the
        // rocket is not removed.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        this.field_70170_p.func_72885_a(this, rayTrace.field_72307_f.field_72450_a, rayTrace.field_72307_f.field_72448_b, rayTrace.field_72307_f.field_72449_c, this.power, false, false);
        // Penetration counts the hits still allowed after this one: penetration 2 gives three
        // explosions, and the third removes the rocket.
        if (this.penetration > 0) {
            this.penetration--;
        } else {
            this.func_70106_y();
        }
    }

    @Override
    protected ItemStack func_184550_j() {
        return ItemStack.field_190927_a;
    }
}
