/*
 * Implements a spectral arrow whose extra behaviours are each switched on by a setter flag, all
 * off by default, so callers set them before launch. Each tick func_70071_h_ may boost motion in
 * water and, on the server, stores the id of the EntityLiving ranked first by func_70068_e within
 * 8 blocks in the synced DW_TARGET_ID parameter, which both sides then use to steer. func_184548_a
 * adds extra damage and slowness to living targets, func_145775_I fires the explosion, lightning
 * and teleport effects, and func_184549_a teleports the shooter or puts out fire.
 */
package jp.zenranor.advancedelectrictools.entities;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntitySpectralArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityEndGateway;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EntityTechArrow extends EntitySpectralArrow implements IProjectile {

    private boolean explosive = false;
    private float explosionPower = 3.0F;
    private boolean Thunder = false;
    /**
     * Base number of lightning bolts; func_145775_I adds 5 more while func_72896_J is true.
     */
    private int ThunderNum = 3;
    private boolean Seeker = false;
    /**
     * Speed passed to func_70186_c on every steering tick, so a homing arrow keeps this speed, not
     * its launch speed.
     */
    private float SeekerSpeed = 3.2F;
    private boolean Teleport = false;
    private boolean Extinguishing = false;
    /**
     * Half-width of the cube scanned for fire, so a value of 5 checks 11 × 11 × 11 = 1331
     * positions.
     */
    private int ExtinguishingRange = 5;

    /**
     * Synced entity id of the homing target; NO_TARGET (-1) means none, and getTarget turns any id
     * the world cannot resolve into null.
     */
    private static final DataParameter<Integer> DW_TARGET_ID = EntityDataManager.func_187226_a(EntityTechArrow.class,
            DataSerializers.field_187192_b);
    private static final int NO_TARGET = -1;

    /**
     * Ticks left before findNewTarget may run again; it only counts down while no search happens.
     */
    private int newTargetCooldown = 0;

    /**
     * Per-tick multiplier applied while in water, so a drag factor of 0.6 would end near 0.6 ×
     * 1.67 ≈ 1.0.
     */
    private float InWaterCo = 1.67F;
    private boolean AntiWater = false;

    private boolean Penetration = false;
    /**
     * Extra damage applied on top of the normal arrow hit when Penetration is set.
     */
    private float PenetrationDamage = 5.0F;

    public EntityTechArrow(World world) {
        super(world);
    }

    public EntityTechArrow(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public EntityTechArrow(World world, EntityLivingBase shooter) {
        super(world, shooter);
    }

    public void setExplosive(boolean value) {
        explosive = value;
    }

    public void setExplosionPower(float value) {
        explosionPower = value;
    }

    public void setThunder(boolean b) {
        Thunder = b;
    }

    public void setThunderNum(int n) {
        ThunderNum = n;
    }

    public void setSeeker(boolean b) {
        Seeker = b;
    }

    public void setSeekerSpeed(float n) {
        SeekerSpeed = n;
    }

    public void setTeleport(boolean b) {
        Teleport = b;
    }

    public void setExtinguishing(boolean b) {
        Extinguishing = b;
    }

    public void setExtinguishingRange(int n) {
        ExtinguishingRange = n;
    }

    public void setAntiWater(boolean b) {
        AntiWater = b;
    }

    public void setPenetration(boolean b) {
        Penetration = b;
    }

    public void setPenetrationDamage(float n) {
        PenetrationDamage = n;
    }

    // 矢としてのアイテムは常にEMPTYを返す。
    @Override
    @Nonnull
    protected ItemStack func_184550_j() {
        return ItemStack.field_190927_a;
    }

    public Entity getThrower() {
        // Shooter used by the teleport handling in func_184549_a; it may be null, which skips the
        // shooter teleport.
        return this.field_70250_c;
    }

    public void setThrower(Entity entity) {
        this.field_70250_c = entity;
    }

    @Override
    public void func_70088_a() {
        // Registers the target slot with no target, so getTarget and hasTarget work from the first
        // tick.
        field_70180_af.func_187214_a(DW_TARGET_ID, NO_TARGET);
        super.func_70088_a();
    }

    @Override
    protected void func_184548_a(@Nonnull EntityLivingBase living) {
        // The inherited hit handling runs first; the extra effects below are applied after it.
        super.func_184548_a(living);
        // 衝突時に無敵時間を消す。
        living.field_70172_ad = 0;

        // 弓が貫通か否か
        if (Penetration) {
            // Only one pool takes the extra damage: if func_110139_bj is positive, only it is
            // lowered; otherwise func_70606_j lowers func_110143_aJ, e.g. a value of 20 with
            // PenetrationDamage 5 becomes 15.
            if (living.func_110139_bj() > 0) {
                living.func_110149_m(living.func_110139_bj() - PenetrationDamage);
            } else {
                living.func_70606_j(living.func_110143_aJ() - PenetrationDamage);
            }
        }

        // 命中した相手に速度低下(レベル3)を付与する。
        PotionEffect potioneffect = new PotionEffect(MobEffects.field_76421_d, 200, 3, false, false);
        // The effect lasts 200 ticks, which is 10 seconds at 20 ticks per second.
        living.func_70690_d(potioneffect);
    }

    // 飛行中
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Skipped once field_70254_i is set, so a stuck arrow is never pushed.
        if (AntiWater && !this.field_70254_i) {
            // 水中での減速を打ち消す
            if (func_70090_H()) {
                field_70159_w *= InWaterCo;
                field_70181_x *= InWaterCo;
                field_70179_y *= InWaterCo;
            }

        }
        if (Seeker) {
            // Target choice runs only on the server and the result reaches clients through
            // DW_TARGET_ID; the first ticks after launch are skipped.
            if (!this.field_70170_p.field_72995_K && field_70173_aa > 3) { // サーバーorクライアント
                // サーバー
                if (hasTarget() && (!getTarget().func_70089_S() || field_70254_i)) {
                    this.field_70180_af.func_187227_b(DW_TARGET_ID, NO_TARGET);
                }

                // After a failed search the cooldown of 5 counts down over five ticks to 0, so the
                // next search comes on the sixth tick.
                if (!hasTarget() && !field_70254_i && newTargetCooldown <= 0) {
                    findNewTarget();
                } else {
                    newTargetCooldown--;
                }
            }

            // targeted, not hit block or entity yet
            if (field_70173_aa > 3 && hasTarget() && !field_70254_i) {
                // 炎のパーティクル
                func_130014_f_().func_175688_a(EnumParticleTypes.FLAME, field_70165_t + field_70159_w / 4,
                        field_70163_u + field_70181_x / 4, field_70161_v + field_70179_y / 4, -field_70159_w / 2,
                        -field_70181_x / 2 + 0.2, -field_70179_y / 2);
                func_130014_f_().func_175688_a(EnumParticleTypes.FLAME, field_70165_t + field_70159_w / 4,
                        field_70163_u + field_70181_x / 4, field_70161_v + field_70179_y / 4, -field_70159_w / 2,
                        -field_70181_x / 2 + 0.2, -field_70179_y / 2);

                EntityLiving entityLiving = getTarget();

                // LookVec 矢からターゲットへの方向ベクトル
                Vector3d arrowLoc = new Vector3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                Vector3d targetLoc = new Vector3d(entityLiving.field_70165_t,
                        entityLiving.field_70163_u + entityLiving.field_70131_O / 2, entityLiving.field_70161_v);
                // Aims at half the target's field_70131_O above its feet rather than at its
                // position.
                Vector3d lookVec = new Vector3d(targetLoc);
                lookVec.sub(arrowLoc);

                // arrowMotion 矢の飛行方向ベクトル
                Vector3d arrowMotion = new Vector3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

                // 目標方向と飛行方向の間の角度(radian)
                // 絶対値をπ/2までに制限する。
                double theta = wrap180Radian(arrowMotion.angle(lookVec));
                theta = clampAbs(theta, Math.PI / 2);

                // axis 回転軸(法線ベクトル)
                Vector3d crossProduct = new Vector3d();
                // The rotation axis is normal to both the motion and the target direction, so
                // rotating the motion by theta turns it toward the target within their shared
                // plane.
                crossProduct.cross(arrowMotion, lookVec);
                crossProduct.normalize();

                // transform 回転変換行列
                Matrix4d transform = new Matrix4d();
                transform.set(new AxisAngle4d(crossProduct, theta));

                // adjustedLookVec 回転後方向ベクトル
                Vector3d adjustedLookVec = new Vector3d(arrowMotion);
                transform.transform(arrowMotion, adjustedLookVec);

                // Re-aims along the rotated direction at SeekerSpeed with zero spread, overwriting
                // the motion set by the parent tick.
                func_70186_c(adjustedLookVec.x, adjustedLookVec.y, adjustedLookVec.z, SeekerSpeed, 0);

            } // targeted, not hit block yet
        }

    }

    @Override
    protected void func_145775_I() {
        super.func_145775_I();
        // Effects fire only when field_70128_L is set or field_70249_b is positive, after the
        // parent collision check.
        if (this.field_70128_L || this.field_70249_b > 0) {
            if (explosive) {
                // Explosion at the arrow's position with explosionPower and both trailing flags
                // false; the arrow is then removed, though the thunder and teleport blocks below
                // still run in this call.
                this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, false, false);
                func_70106_y();
            }

            if (Thunder) {
                // When raining, 5 extra bolts are added, e.g. ThunderNum 3 gives 8 bolts.
                int rain = field_70170_p.func_72896_J() ? 5 : 0;
                for (int i = 0; i < ThunderNum + rain; i++) {
                    // Each bolt is offset from the arrow by a Gaussian amount with standard
                    // deviation 1 on each axis.
                    EntityLightningBolt entityLightningBolt = new EntityLightningBolt(this.field_70170_p,
                            field_70165_t + field_70170_p.field_73012_v.nextGaussian(),
                            field_70163_u + field_70170_p.field_73012_v.nextGaussian(),
                            field_70161_v + field_70170_p.field_73012_v.nextGaussian(), false);
                    this.field_70170_p.func_72942_c(entityLightningBolt);
                    this.func_70077_a(entityLightningBolt);
                }
                func_70106_y();
            }

            if (this.Teleport) {
                // Particles only on the client side, while the sound below plays on both sides.
                if (this.func_130014_f_().field_72995_K) {
                    if (this.field_70254_i) {
                        // 矢のパーティクル
                        // A stuck arrow emits particles only every fifth tick to keep the effect
                        // sparse.
                        if (this.field_184552_b % 5 == 0) {
                            this.spawnPortalParticles(1);
                        }

                    } else {
                        // スプラッシュポーションのパーティクル
                        this.spawnPortalParticles(2);
                    }
                }
                this.playTeleport();
            }

        }

    }

    /**
     * Spawns portal particles around this entity.
     */
    public void spawnPortalParticles(int particleCount) {
        // A count of zero or less spawns nothing; each particle sits inside the entity's width and
        // height and drifts with x and z speed in [-1, 1) and y speed in (-1, 0].
        if (particleCount > 0) {
            for (int i = 0; i < particleCount; ++i) {
                this.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL,
                        this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                        this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O,
                        this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N,
                        (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, -this.field_70146_Z.nextDouble(),
                        (this.field_70146_Z.nextDouble() - 0.5D) * 2.0D, new int[] { 0 });
            }
        }
    }

    /**
     * Plays the teleport sound.
     */
    public void playTeleport() {
        // Sound plays once at the previous-tick position through the world with no excluded
        // player, and again through func_184185_a at the entity itself.
        this.field_70170_p.func_184148_a(null, this.field_70169_q, this.field_70167_r, this.field_70166_s,
                SoundEvents.field_187534_aX, func_184176_by(), 1.0F, 1.0F);
        func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F);
    }

    @Override
    protected void func_184549_a(RayTraceResult rayTrace) {
        // The parent hit handling runs before the teleport and extinguishing checks below.
        super.func_184549_a(rayTrace);
        Entity entity = rayTrace.field_72308_g;

        if (this.Teleport) {

            if (rayTrace.field_72313_a == RayTraceResult.Type.BLOCK) {
                BlockPos blockpos = rayTrace.func_178782_a();
                TileEntity tileentity = this.field_70170_p.func_175625_s(blockpos);

                // On an end gateway the gateway receives the shooter and the arrow is removed;
                // with no shooter the arrow itself is passed and kept, and both paths return
                // before extinguishing.
                if (tileentity instanceof TileEntityEndGateway) {
                    TileEntityEndGateway tileentityendgateway = (TileEntityEndGateway) tileentity;

                    if (this.field_70250_c != null) {
                        if (this.field_70250_c instanceof EntityPlayerMP) {
                            CriteriaTriggers.field_192124_d.func_192193_a((EntityPlayerMP) this.field_70250_c,
                                    this.field_70170_p.func_180495_p(blockpos));
                        }

                        tileentityendgateway.func_184306_a(this.field_70250_c);
                        func_70106_y();
                        return;
                    }
                    tileentityendgateway.func_184306_a(this);
                    return;
                }
            }

            // With no shooter nothing here runs and the arrow is not removed, so the extinguishing
            // check still applies.
            if (this.field_70250_c != null) {
                if (this.field_70250_c instanceof EntityPlayerMP) {
                    EntityPlayerMP entityplayermp = (EntityPlayerMP) this.field_70250_c;

                    // A player moves only if func_150724_d is true for its connection, it is in
                    // the arrow's world and func_70608_bn is false; otherwise it stays put, but
                    // particles and removal still follow.
                    if (entityplayermp.field_71135_a.func_147362_b().func_150724_d()
                            && entityplayermp.func_130014_f_() == this.func_130014_f_()
                            && !entityplayermp.func_70608_bn()) {
                        EnderTeleportEvent event = new EnderTeleportEvent(
                                entityplayermp, this.field_70165_t, this.field_70163_u, this.field_70161_v, 5.0F);
                        // A cancelled event stops the teleport; otherwise it goes to the event's
                        // target coordinates.
                        if (!MinecraftForge.EVENT_BUS.post(event)) {
                            // 2.5% chance, only when the doMobSpawning rule is on, to spawn an
                            // endermite where the shooter stood before moving.
                            if (this.field_70146_Z.nextFloat() < 0.025F
                                    && this.func_130014_f_().func_82736_K().func_82766_b("doMobSpawning")) {
                                EntityEndermite entityendermite = new EntityEndermite(this.func_130014_f_());
                                entityendermite.func_175496_a(true);
                                entityendermite.func_70012_b(this.field_70250_c.field_70165_t, this.field_70250_c.field_70163_u,
                                        this.field_70250_c.field_70161_v, this.field_70250_c.field_70177_z,
                                        this.field_70250_c.field_70125_A);
                                this.func_130014_f_().func_72838_d(entityendermite);
                            }

                        // The shooter is dismounted before moving so the move applies to it alone.
                        if (this.field_70250_c.func_184218_aH()) {
                            this.field_70250_c.func_184210_p();
                        }

                        this.field_70250_c.func_70634_a(event.getTargetX(), event.getTargetY(),
                                event.getTargetZ());
                        this.field_70250_c.field_70143_R = 0.0F;
                        }
                    }
                } else {
                    // A shooter that is not an EntityPlayerMP skips the event and moves straight
                    // to the arrow's position.
                    this.field_70250_c.func_70634_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                    this.field_70250_c.field_70143_R = 0.0F;
                }

                for (int i = 0; i < 32; ++i) {
                    this.func_130014_f_().func_175688_a(EnumParticleTypes.PORTAL, this.field_70165_t,
                            this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D, this.field_70161_v,
                            this.field_70146_Z.nextGaussian(), 0.0D, this.field_70146_Z.nextGaussian(),
                            new int[0]);
                }

                // The arrow is removed after any teleport attempt by a present shooter, even if
                // the event was cancelled.
                func_70106_y();
            }
        }

        if(this.Extinguishing){
            // With no entity in the ray trace result, the block position from the trace is the
            // centre of the fire scan.
            if (entity == null) {
                BlockPos blockpos = rayTrace.func_178782_a();

                // Block changes happen only on the server; clients still play the sound and
                // particles below.
                if (!this.field_70170_p.field_72995_K) {
                    for (int x = -ExtinguishingRange ; x <= ExtinguishingRange; x++) {
                        for (int y = -ExtinguishingRange; y <= ExtinguishingRange; y++) {
                            for (int z = -ExtinguishingRange; z <= ExtinguishingRange; z++) {
                                // The cube is shifted one block down, so with range 5 it covers y
                                // from the hit block's y − 6 to y + 4.
                                BlockPos pos = blockpos.func_177982_a(x, y - 1, z);
                                if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab) {
                                    this.field_70170_p.func_175698_g(pos);
                                }
                            }
                        }
                    }
                }

                // Pitch is 2.6 plus the difference of two random floats times 0.8, so it falls
                // between 1.8 and 3.4.
                this.field_70170_p.func_184133_a(null, blockpos, SoundEvents.field_187561_bM, SoundCategory.BLOCKS, 1.5F, 2.6F + (this.field_70170_p.field_73012_v.nextFloat() - this.field_70170_p.field_73012_v.nextFloat()) * 0.8F);
                for(int i = 0; i < 8; ++i) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_SPLASH, this.field_70165_t - 0.5 + Math.random(), this.field_70163_u + 0.25, this.field_70161_v - 0.5 + Math.random(), 0, 0, 0);
                }
                for(int i = 0; i < 16; ++i) {
                    this.field_70170_p.func_175688_a(EnumParticleTypes.ITEM_CRACK, this.field_70165_t, this.field_70163_u, this.field_70161_v, (this.field_70146_Z.nextFloat() - 0.5) * 0.08, (this.field_70146_Z.nextFloat() - 0.5) * 0.08, (this.field_70146_Z.nextFloat() - 0.5) * 0.08);
                }
                func_70106_y();
            } else if (entity.func_70027_ad()) {
                entity.func_70066_B();
                func_70106_y();
            }
        }
    }

    private void findNewTarget() {
        // The search box is the arrow's bounding box grown by 8 blocks on every axis.
        List<EntityLiving> candidates = this.field_70170_p.func_72872_a(EntityLiving.class,
                func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D));
        if (!candidates.isEmpty()) {
            // Sorted by the func_70068_e value of each candidate, smallest first, so index 0 is
            // the one chosen.
            candidates.sort(Comparator.comparing((EntityLiving e) -> this.func_70068_e(e), Double::compare));
            this.field_70180_af.func_187227_b(DW_TARGET_ID, candidates.get(0).func_145782_y());
        }

        // Set whether or not a target was found, which spaces out searches.
        this.newTargetCooldown = 5;
    }

    private EntityLiving getTarget() {
        // The cast assumes the stored id belongs to an EntityLiving, as findNewTarget only stores
        // such ids.
        return (EntityLiving) field_70170_p.func_73045_a(field_70180_af.func_187225_a(DW_TARGET_ID));
    }

    private boolean hasTarget() {
        return getTarget() != null;
    }

    /**
     * 角度(radian)を -π 以上 π 未満に丸める。
     */
    private double wrap180Radian(double radian) {

        // 丸めて2π以下にする(0含む。)
        radian = radian % (2 * Math.PI);

        // 丸めて-π以上π未満にする。
        while (radian >= Math.PI) {
            // Example: 4.0 rad becomes 4.0 − 2π ≈ -2.283.
            radian -= 2 * Math.PI;
        }
        while (radian < -Math.PI) {
            radian += 2 * Math.PI;
        }

        return radian;
    }

    /**
     * 符号を保ったまま、絶対値が maxMagnitude を超えないように制限する。
     *
     * @param param  指定値
     * @param maxMagnitude 絶対値の上限
     */
    private double clampAbs(double param, double maxMagnitude) {
        // Example: -2.0 with a limit of π/2 becomes about -1.571, keeping the sign.
        if (Math.abs(param) > maxMagnitude) {
            if (param < 0) {
                param = -Math.abs(maxMagnitude);
            } else {
                param = Math.abs(maxMagnitude);
            }
        }
        return param;
    }

    private void setTarget(@Nullable Entity e) {
        // A null entity clears the target by writing NO_TARGET.
        this.field_70180_af.func_187227_b(DW_TARGET_ID, e == null ? NO_TARGET : e.func_145782_y());
    }
}
