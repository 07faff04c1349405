/*
 * Tests what tech arrows from the quantum bow do on impact, by mode. fire sets the bow's Mode tag,
 * draws for 25 ticks and releases, then returns the first tech arrow in the world. A stone wall at
 * WALL or a mob on the line gives the arrow a target. A few ticks later each test reads
 * explosions, lightning, effects or the shooter's position.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.entities.EntityTechArrow;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.Test;

public class TechArrowTest extends ModTestBase {
    /**
     * Ten blocks ahead on the firing line, at the same height the other targets use.
     */
    private static final BlockPos WALL = new BlockPos(0, 65, 10);

    /**
     * findFirst().get() throws if the release produced no tech arrow, so each caller fails fast
     * when nothing was fired.
     */
    private EntityTechArrow fire(int mode) {
        ItemStack bow = hold(ItemLoader.quantum_bow, true);
        bow.func_77978_p().func_74768_a("Mode", mode);
        rightClick();
        tick(25);
        player.func_184597_cx();
        return (EntityTechArrow) world.field_72996_f.stream().filter(e -> e instanceof EntityTechArrow).findFirst().get();
    }

    @Test
    public void fullDrawExplosiveArrowExplodesWithPower19WhereItHits() {
        set(WALL, Blocks.field_150348_b);
        // Mode 5 is the explosive arrow, and a full draw blasts with power 19 close to z 10.
        fire(5);
        tick(3);
        assertEquals(1, world.explosions.size());
        Explosion blast = world.explosions.get(0);
        assertEquals(19.0F, blast.size, 0.0F);
        assertEquals(10.0, blast.z, 0.1);
    }

    @Test
    public void lightingArrowCallsFiveToNineBoltsWhereItHits() {
        set(WALL, Blocks.field_150348_b);
        fire(6);
        tick(3);
        int bolts = world.field_73007_j.size();
        // The bolt count is random from 5 to 9, so only the range is checked. Each bolt must land
        // within 6 of z 10.
        assertTrue(bolts + " bolts", bolts >= 5 && bolts <= 9);
        for (Entity bolt : world.field_73007_j) assertEquals(10.0, bolt.field_70161_v, 6.0);
    }

    @Test
    public void seekerArrowTurnsToANearbyMobOffItsLine() {
        // The mob stands 4.5 blocks to the side of the line, so slowness on it after 10 ticks
        // shows the seeker arrow turned and hit it.
        EntityLiving mob = mob(5.0, 64, 22);
        fire(7);
        tick(10);
        assertTrue(mob.func_70644_a(MobEffects.field_76421_d));
    }

    @Test
    public void teleportArrowMovesTheShooterWhereItLands() {
        set(WALL, Blocks.field_150348_b);
        // Mode 9 moves the shooter to the hit point, about z 10, and keeps its x of 0.5.
        fire(9);
        tick(3);
        assertEquals(10.0, player.field_70161_v, 0.1);
        assertEquals(0.5, player.field_70165_t, 0.1);
    }

    /**
     * Cancels every EnderTeleportEvent it receives.
     */
    public static class TeleportBlocker {
        @SubscribeEvent
        public void on(EnderTeleportEvent event) { event.setCanceled(true); }
    }

    @Test
    public void cancelledTeleportEventKeepsTheShooterInPlace() {
        TeleportBlocker blocker = new TeleportBlocker();
        MinecraftForge.EVENT_BUS.register(blocker);
        // Unregistering in finally keeps the blocker off the shared event bus for later tests,
        // even when an assertion fails.
        try {
            set(WALL, Blocks.field_150348_b);
            fire(9);
            tick(3);
            // The shooter stays at its start of 0.5 because the teleport event was cancelled.
            assertEquals(0.5, player.field_70161_v, 0.0);
        } finally {
            MinecraftForge.EVENT_BUS.unregister(blocker);
        }
    }

    @Test
    public void arrowSlowsTheMobItHits() {
        EntityLiving mob = mob(0.5, 64, 10);
        fire(0);
        tick(3);
        PotionEffect slowness = mob.func_70660_b(MobEffects.field_76421_d);
        // The hit must give slowness with amplifier 3 for over 190 ticks and take some health off
        // the mob's 1000.
        assertEquals(3, slowness.func_76458_c());
        assertTrue(slowness.func_76459_b() > 190);
        assertTrue(mob.func_110143_aJ() < 1000.0F);
    }

    @Test
    public void extinguishingArrowClearsFireAroundTheBlockItHits() {
        BlockPos near = new BlockPos(2, 61, 8), far = new BlockPos(0, 65, 20);
        set(WALL, Blocks.field_150348_b);
        set(near, Blocks.field_150480_ab);
        set(far, Blocks.field_150480_ab);
        // Extinguishing is set on the arrow itself, so the arrow is made, aimed from the player
        // and spawned here without the bow.
        EntityTechArrow arrow = new EntityTechArrow(world, player);
        arrow.setExtinguishing(true);
        arrow.func_184547_a(player, 0.0F, 0.0F, 0.0F, 3.0F, 0.0F);
        world.func_72838_d(arrow);
        tick(5);
        // near lies within reach of the hit at WALL and is cleared. far, ten blocks past the wall,
        // keeps its fire.
        assertEquals(Blocks.field_150350_a, block(near));
        assertEquals(Blocks.field_150480_ab, block(far));
    }

    @Test
    public void arrowKeepsItsSpeedInWater() {
        // Water fills the arrow's line for 40 blocks, and its speed after 3 ticks must stay within
        // 5 percent of its speed at release.
        for (int z = 0; z < 40; z++) set(new BlockPos(0, 65, z), Blocks.field_150355_j);
        EntityTechArrow arrow = fire(0);
        double before = Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x + arrow.field_70179_y * arrow.field_70179_y);
        tick(3);
        double after = Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x + arrow.field_70179_y * arrow.field_70179_y);
        assertEquals(before, after, 0.05 * before);
    }
}
