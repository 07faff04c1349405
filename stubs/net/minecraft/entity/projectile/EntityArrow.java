/*
 * Stand-in for Minecraft 1.12.2: an arrow. Each tick it moves by its motion (drag, gravity), runs its block
 * collisions, and calls onHit when its path crosses a collidable entity's box or a block; in a block it sticks
 * (inGround, arrowShake).
 */
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity implements IProjectile {
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;
    public int field_70249_b;
    public Entity field_70250_c;
    protected boolean field_70254_i;
    protected int field_184552_b;
    private BlockPos inPos;
    private int ticksInAir;
    private double damage = 2.0D;
    private int knockbackStrength;
    private boolean critical;

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
        this.field_70250_c = shooter;
        if (shooter instanceof EntityPlayer) this.field_70251_a = PickupStatus.ALLOWED;
    }

    /**
     * The shooter's vertical motion is never added here; Minecraft also adds it when the shooter
     * is not on the ground.
     */
    public void func_184547_a(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        float r = 0.017453292F;
        float x = -MathHelper.func_76126_a(yaw * r) * MathHelper.func_76134_b(pitch * r);
        float y = -MathHelper.func_76126_a((pitch + roll) * r);
        float z = MathHelper.func_76134_b(yaw * r) * MathHelper.func_76134_b(pitch * r);
        func_70186_c(x, y, z, velocity, inaccuracy);
        field_70159_w += shooter.field_70159_w;
        field_70179_y += shooter.field_70179_y;
    }

    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        y = y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        z = z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        field_70159_w = x * velocity;
        field_70181_x = y * velocity;
        field_70179_y = z * velocity;
        field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        field_70125_A = (float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * 180.0D / Math.PI);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70249_b > 0) --field_70249_b;
        // A stuck arrow frees only when its block turns to air, with no random nudge; Minecraft
        // frees it when the stuck block changes and gives it a small random motion.
        if (field_70254_i) {
            if (field_70170_p.func_175623_d(inPos)) {
                field_70254_i = false;
                field_184552_b = 0;
            } else if (++field_184552_b >= 1200) {
                func_70106_y();
            }
            return;
        }
        ++ticksInAir;
        Vec3d start = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
        Vec3d end = start.func_72441_c(field_70159_w, field_70181_x, field_70179_y);
        RayTraceResult hit = field_70170_p.func_147447_a(start, end, false, true, false);
        if (hit != null) end = hit.field_72307_f;
        Entity entity = findEntityOnPath(start, end);
        if (entity != null) hit = new RayTraceResult(entity);
        if (hit != null) func_184549_a(hit);
        double x = field_70165_t + field_70159_w, y = field_70163_u + field_70181_x, z = field_70161_v + field_70179_y;
        double drag = func_70090_H() ? 0.6D : 0.99D;
        field_70159_w *= drag;
        field_70181_x *= drag;
        field_70179_y *= drag;
        if (!func_189652_ae() && !field_70254_i) field_70181_x -= 0.05D;
        func_70107_b(x, y, z);
        func_145775_I();
    }

    /** The nearest collidable entity whose box, grown by 0.3, the path crosses; the shooter only after 5 ticks. */
    protected Entity findEntityOnPath(Vec3d start, Vec3d end) {
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_186662_g(1.0D))) {
            if (!e.func_70067_L() || (e == field_70250_c && ticksInAir < 5)) continue;
            RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(start, end);
            if (r != null && start.func_72436_e(r.field_72307_f) < best) {
                best = start.func_72436_e(r.field_72307_f);
                nearest = e;
            }
        }
        return nearest;
    }

    protected void func_184549_a(RayTraceResult result) {
        Entity entity = result.field_72308_g;
        if (entity != null) {
            double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
            int amount = (int) Math.ceil(speed * damage);
            if (critical) amount += field_70146_Z.nextInt(amount / 2 + 2);
            DamageSource source = DamageSource.func_76353_a(this, field_70250_c == null ? this : field_70250_c);
            if (func_70027_ad()) entity.func_70015_d(5);
            // Minecraft also counts the arrow on a living target and runs the shooter's
            // enchantment hooks; here only knockback and the arrow-hit hook run.
            if (entity.func_70097_a(source, amount)) {
                if (entity instanceof EntityLivingBase) {
                    double horizontal = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
                    if (knockbackStrength > 0 && horizontal > 0) {
                        entity.func_70024_g(field_70159_w * knockbackStrength * 0.6D / horizontal, 0.1D, field_70179_y * knockbackStrength * 0.6D / horizontal);
                    }
                    func_184548_a((EntityLivingBase) entity);
                }
                func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.0F);
                func_70106_y();
            } else {
                field_70159_w *= -0.1D;
                field_70181_x *= -0.1D;
                field_70179_y *= -0.1D;
                field_70177_z += 180.0F;
                ticksInAir = 0;
            }
        } else {
            inPos = result.func_178782_a();
            Vec3d dir = new Vec3d(field_70159_w, field_70181_x, field_70179_y).func_72432_b();
            func_70107_b(result.field_72307_f.field_72450_a - dir.field_72450_a * 0.05D, result.field_72307_f.field_72448_b - dir.field_72448_b * 0.05D,
                    result.field_72307_f.field_72449_c - dir.field_72449_c * 0.05D);
            field_70159_w = field_70181_x = field_70179_y = 0.0D;
            func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.0F);
            field_70254_i = true;
            field_70249_b = 7;
            critical = false;
        }
    }

    protected void func_184548_a(EntityLivingBase living) {
    }

    protected abstract ItemStack func_184550_j();

    public void func_70239_b(double damage) { this.damage = damage; }

    public double func_70242_d() { return damage; }

    public void func_70240_a(int strength) { this.knockbackStrength = strength; }

    public void func_70243_d(boolean critical) { this.critical = critical; }

    public boolean func_70241_g() { return critical; }

    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
