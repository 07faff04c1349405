package jp.zenranor.advancedelectrictools.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Bullet of the Electric Sub Machinegun. It flies straight, damages the living entity it hits
 * and is gone after any hit or once it has flown its range.
 */
public class EntityGunBullet extends EntityArrow {

    private float damage;
    /**
     * Blocks it may fly from where it was shot; 0 means no limit.
     */
    private int range;
    private double startX;
    private double startY;
    private double startZ;

    public EntityGunBullet(World world) {
        super(world);
        // Called in both constructors, so a bullet built from the world alone flies the same way
        // as a fired one.
        this.func_189654_d(true);
    }

    public EntityGunBullet(World world, EntityPlayer shooter, float damage, int range) {
        super(world, shooter);
        this.damage = damage;
        this.range = range;
        this.func_189654_d(true);
        this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
        // The start is the position that the shooter constructor just set, and range is measured
        // from there.
        this.startX = this.field_70165_t;
        this.startY = this.field_70163_u;
        this.startZ = this.field_70161_v;
    }

    /**
     * Yaw comes before pitch here, unlike the arrow's own method.
     */
    public void shoot(Entity shooter, float yaw, float pitch, float velocity) {
        this.func_184547_a(shooter, pitch, yaw, 0.0F, velocity, 0.0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // A bullet already removed is not removed again. A range of 0 or below means there is no
        // limit.
        if (this.field_70128_L || this.range <= 0) {
            return;
        }
        double dx = this.field_70165_t - this.startX;
        double dy = this.field_70163_u - this.startY;
        double dz = this.field_70161_v - this.startZ;
        // Squared distances avoid a square root. range*range is computed in double, so a large
        // range cannot overflow an int. With range 32 the bullet ends once the squared distance
        // reaches 1024.
        if (dx * dx + dy * dy + dz * dz >= (double) this.range * this.range) {
            this.func_70106_y();
        }
    }

    /**
     * Replaces the arrow's hit: only a living entity takes damage, and the bullet never sticks.
     */
    @Override
    protected void func_184549_a(RayTraceResult rayTrace) {
        // Damage is dealt only on the server and only when the shooter is a player. Hitting blocks
        // or non-living entities only removes the bullet.
        if (!this.field_70170_p.field_72995_K && rayTrace.field_72308_g instanceof EntityLivingBase && this.field_70250_c instanceof EntityPlayer) {
            rayTrace.field_72308_g.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.field_70250_c), this.damage);
        }
        this.func_70106_y();
    }

    @Override
    protected ItemStack func_184550_j() {
        // The pickup stack is empty, so nothing can be collected.
        return ItemStack.field_190927_a;
    }
}
