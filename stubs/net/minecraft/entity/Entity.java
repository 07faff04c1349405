/* Stand-in for Minecraft 1.12.2: an entity with position, motion, rotation, box, fire and the dead flag. */
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextEntityID;
    private final int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70128_L;
    public float field_70143_R;
    public int field_70172_ad;
    public int field_70173_aa;
    protected Random field_70146_Z = new Random();
    protected EntityDataManager field_70180_af;
    private AxisAlignedBB boundingBox;
    private int fire;
    private boolean sneaking;
    private boolean noGravity;
    private Entity ridingEntity;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70180_af = new EntityDataManager();
        func_70107_b(0.0D, 0.0D, 0.0D);
        func_70088_a();
    }

    protected void func_70088_a() {
    }

    public int func_145782_y() { return entityId; }

    public World func_130014_f_() { return field_70170_p; }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double w = field_70130_N / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

    /** One tick: the fire burns down. */
    public void func_70071_h_() {
        // Burning deals no damage here, unlike Minecraft, where a burning entity takes fire damage
        // once every 20 ticks.
        if (fire > 0) --fire;
    }

    /** Touching blocks does nothing to the stand-in's entities. */
    protected void func_145775_I() {
    }

    /**
     * Fire protection armour does not shorten the time here, as it does for living entities in
     * Minecraft.
     */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public boolean func_70027_ad() { return fire > 0; }

    public void func_70066_B() { fire = 0; }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70089_S() { return !field_70128_L; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }

    public double func_70068_e(Entity e) {
        double dx = field_70165_t - e.field_70165_t, dy = field_70163_u - e.field_70163_u, dz = field_70161_v - e.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70067_L() { return false; }

    public boolean func_70090_H() {
        // Checks only the block holding the entity's feet, at call time; Minecraft sets the flag
        // each tick from water overlapping its bounding box.
        return field_70170_p.func_180495_p(new BlockPos(this)).func_185904_a() == Material.field_151586_h;
    }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_189652_ae() { return noGravity; }

    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }

    public boolean func_184220_m(Entity entity) {
        ridingEntity = entity;
        return true;
    }

    public boolean func_184218_aH() { return ridingEntity != null; }

    public void func_184210_p() { ridingEntity = null; }

    public void func_70077_a(EntityLightningBolt bolt) {
        func_70097_a(DamageSource.field_180137_b, 5.0F);
        func_70015_d(8);
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        // An empty stack still spawns an item here; Minecraft returns null for it.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174869_p();
        field_70170_p.func_72838_d(item);
        return item;
    }

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
    }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    /**
     * partialTicks is ignored; Minecraft interpolates from the previous position unless it is 1.
     */
    public Vec3d func_174824_e(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v); }

    /** The unit vector of the look: yaw 0 faces +z, positive pitch looks down. */
    public Vec3d func_70676_i(float partialTicks) {
        // Ignores partialTicks; Minecraft blends with the previous rotation unless it is 1.
        float yaw = field_70177_z * 0.017453292F, pitch = field_70125_A * 0.017453292F;
        return new Vec3d(-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch), -MathHelper.func_76126_a(pitch),
                MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch));
    }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176733_a(field_70177_z); }
}
