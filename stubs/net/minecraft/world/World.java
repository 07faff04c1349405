/*
 * Stand-in for Minecraft 1.12.2: a world keeping block states by position (air where none is set), tile
 * entities and entities; it spawns and ticks entities, finds them by id and by box, and traces rays
 * through blocks. Explosions, lightning (weather effects) and sounds are recorded in lists the host reads.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<Entity> field_73007_j = new ArrayList<Entity>();
    public final List<Explosion> explosions = new ArrayList<Explosion>();
    public final List<SoundEvent> sounds = new ArrayList<SoundEvent>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final GameRules gameRules = new GameRules();
    private float rainStrength;

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Ignores flags and always returns true, whereas Minecraft checks height and notifies
        // according to flags.
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_175698_g(BlockPos pos) { return func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    @Override
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_185904_a() == Material.field_151579_a; }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity te) { tileEntities.put(pos, te); }

    public void func_175713_t(BlockPos pos) { tileEntities.remove(pos); }

    public boolean func_72838_d(Entity entity) {
        // Always accepts, even twice; Forge can refuse when a listener cancels
        // EntityJoinWorldEvent.
        field_72996_f.add(entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    /** Ticks every loaded entity once, then drops the dead ones. */
    public void func_72939_s() {
        // Weather effects and tile entities are not ticked, unlike Minecraft's update loop.
        for (Entity e : new ArrayList<Entity>(field_72996_f)) {
            if (e.field_70128_L) continue;
            e.field_70169_q = e.field_70165_t;
            e.field_70167_r = e.field_70163_u;
            e.field_70166_s = e.field_70161_v;
            ++e.field_70173_aa;
            e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> cls, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity e : field_72996_f) {
            if (!e.field_70128_L && cls.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) found.add(cls.cast(e));
        }
        return found;
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity e : func_72872_a(Entity.class, box)) {
            if (e != except && (predicate == null || predicate.apply(e))) found.add(e);
        }
        return found;
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) { return func_175674_a(except, box, null); }

    public Explosion func_72885_a(@Nullable Entity exploder, double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking) {
        // Only records it; nothing breaks or takes damage, and the fire and smoke flags are
        // ignored, unlike Minecraft.
        Explosion explosion = new Explosion(exploder, x, y, z, strength);
        explosions.add(explosion);
        return explosion;
    }

    public boolean func_72942_c(Entity entity) {
        field_73007_j.add(entity);
        return true;
    }

    public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Only records the sound; Minecraft plays it to nearby players.
        sounds.add(sound);
    }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    /** Particles are drawn by the client's renderer, which the stand-in host does not have. */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    public void func_72894_k(float strength) { this.rainStrength = strength; }

    public boolean func_72896_J() { return rainStrength > 0.2F; }

    public GameRules func_82736_K() { return gameRules; }

    /**
     * The nearest block the segment from start to end enters, or null. Liquids count only with
     * stopOnLiquid; fire, which has no collision box, is passed when ignoreBlockWithoutBoundingBox.
     */
    @Nullable
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        RayTraceResult nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<BlockPos, IBlockState> entry : blocks.entrySet()) {
            Material material = entry.getValue().func_185904_a();
            // Only fire is skipped as boxless; Minecraft skips any block without a collision box.
            if (material.func_76224_d() ? !stopOnLiquid : ignoreBlockWithoutBoundingBox && material == Material.field_151581_o) continue;
            // Every block is tested as a full cube and returnLastUncollidableBlock is ignored;
            // Minecraft uses each block's own bounds.
            RayTraceResult hit = new AxisAlignedBB(entry.getKey()).func_72327_a(start, end);
            if (hit != null && start.func_72436_e(hit.field_72307_f) < best) {
                best = start.func_72436_e(hit.field_72307_f);
                nearest = new RayTraceResult(hit.field_72307_f, hit.field_178784_b, entry.getKey());
            }
        }
        return nearest;
    }
}
