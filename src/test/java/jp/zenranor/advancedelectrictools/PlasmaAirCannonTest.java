/*
 * Tests the plasma air cannon, full at 40000 EU, by holding right click for 24 ticks and
 * releasing. A shot costs 200 EU, damages and pushes the mob ahead and leaves a size-3 blast at
 * it. Too little charge, or a cancelled ArrowLooseEvent, fires nothing.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.world.Explosion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.Test;

public class PlasmaAirCannonTest extends ModTestBase {

    /**
     * Asserts SUCCESS on the first click, so a failed start shows here rather than as a missing
     * shot.
     */
    private void holdFullAndRelease() {
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        tick(24);
        player.func_184597_cx();
    }

    @Test
    public void fullHoldReleaseSpends200AndDamagesPushesAndBlastsMobAhead() {
        ItemStack stack = hold(ItemLoader.plasma_air_cannon, true);
        EntityLiving target = mob(0.5D, 64.0D, 4.5D);
        holdFullAndRelease();
        assertEquals(40000 - 200, charge(stack), 0.0D);
        assertTrue(target.func_110143_aJ() <= 1000.0F - 18.0F);
        // The mob 4 blocks ahead loses at least 18 health. field_70179_y becomes 8 while
        // field_70159_w stays 0, a push straight along +z, and the blast sits at the mob's z of
        // 4.5.
        assertEquals(8.0D, target.field_70179_y, 1.0E-6D);
        assertEquals(0.0D, target.field_70159_w, 1.0E-6D);
        Explosion blast = world.explosions.get(0);
        assertEquals(3.0F, blast.size, 0.0F);
        assertEquals(4.5D, blast.z, 0.0D);
    }

    @Test
    public void releaseBelow200DoesNothing() {
        ItemStack stack = hold(ItemLoader.plasma_air_cannon, true);
        setCharge(stack, 199);
        EntityLiving target = mob(0.5D, 64.0D, 4.5D);
        holdFullAndRelease();
        assertEquals(199, charge(stack), 0.0D);
        assertEquals(1000.0F, target.func_110143_aJ(), 0.0F);
        assertTrue(world.explosions.isEmpty());
    }

    /**
     * Cancels every ArrowLooseEvent while it is registered.
     */
    public static class LooseBlocker {
        @SubscribeEvent
        public void on(ArrowLooseEvent event) { event.setCanceled(true); }
    }

    @Test
    public void cancelledLooseEventFiresNothing() {
        ItemStack stack = hold(ItemLoader.plasma_air_cannon, true);
        LooseBlocker blocker = new LooseBlocker();
        // The event bus is shared by all tests, so the blocker is unregistered in finally even
        // when the helper's assertion fails. With the release cancelled, no charge is used and no
        // blast is made.
        MinecraftForge.EVENT_BUS.register(blocker);
        try {
            holdFullAndRelease();
        } finally {
            MinecraftForge.EVENT_BUS.unregister(blocker);
        }
        assertEquals(40000, charge(stack), 0.0D);
        assertTrue(world.explosions.isEmpty());
    }

    @Test
    public void blastReachesMobsBesideTheLineOnEitherSide() {
        hold(ItemLoader.plasma_air_cannon, true);
        // Both mobs are 0.8 off the shot's line at x 0.5, one on each side.
        EntityLiving east = mob(1.3D, 64.0D, 4.5D);
        EntityLiving west = mob(-0.3D, 64.0D, 4.5D);
        holdFullAndRelease();
        assertTrue("east mob missed", east.func_110143_aJ() <= 1000.0F - 18.0F);
        assertTrue("west mob missed", west.func_110143_aJ() <= 1000.0F - 18.0F);
    }
}
