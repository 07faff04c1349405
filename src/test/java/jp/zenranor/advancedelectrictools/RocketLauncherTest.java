/*
 * Tests the electric rocket launcher. Each server-side shot takes one missile and 250 EU and
 * spawns a rocket that explodes where it hits. The tests also cover the cooldown between shots,
 * the creative bypass of the missile need, and penetration mode, which explodes at each mob on the
 * rocket's path. world.explosions is read to check the size and place of each blast.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.entities.EntityRocket;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import org.junit.Test;

public class RocketLauncherTest extends ModTestBase {
    private static final double FULL = 1000000;

    /**
     * Returns the same stack placed in slot 5, so tests can watch its count drop as shots use it.
     */
    private ItemStack missiles(int count) {
        ItemStack missiles = new ItemStack(ItemLoader.missile, count);
        player.field_71071_by.func_70299_a(5, missiles);
        return missiles;
    }

    private long rockets() {
        return world.field_72996_f.stream().filter(e -> e instanceof EntityRocket).count();
    }

    @Test
    public void shotUsesOneMissileAnd250EuAndTheRocketExplodesWhereItHits() {
        ItemStack launcher = hold(ItemLoader.electric_rocket_launcher, true);
        ItemStack missiles = missiles(3);
        set(new BlockPos(0, 65, 10), Blocks.field_150348_b);
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        assertEquals(2, missiles.func_190916_E());
        assertEquals(FULL - 250, charge(launcher), 0);
        tick(3);
        assertEquals(1, world.explosions.size());
        Explosion blast = world.explosions.get(0);
        assertEquals(10.0F, blast.size, 0.0F);
        assertEquals(10.0, blast.z, 1e-6);
        assertEquals(0, rockets());
    }

    @Test
    public void missileIsNeededUnlessCreative() {
        ItemStack launcher = hold(ItemLoader.electric_rocket_launcher, true);
        // With no missile the click passes, spawning nothing and costing nothing. The creative
        // flag then lets the same click fire.
        assertEquals(EnumActionResult.PASS, rightClick().func_188397_a());
        assertEquals(0, rockets());
        assertEquals(FULL, charge(launcher), 0);

        player.field_71075_bZ.field_75098_d = true;
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        assertEquals(1, rockets());
    }

    @Test
    public void clientSideClickLaunchesNothing() {
        ItemStack launcher = hold(ItemLoader.electric_rocket_launcher, true);
        ItemStack missiles = missiles(3);
        // The client-side world gets no entity, and neither the missiles nor the charge change.
        assertTrue(rightClickOnClient().field_72996_f.isEmpty());
        assertEquals(3, missiles.func_190916_E());
        assertEquals(FULL, charge(launcher), 0);
    }

    @Test
    public void secondShotWithinTwoSecondsDoesNothing() {
        ItemStack launcher = hold(ItemLoader.electric_rocket_launcher, true);
        ItemStack missiles = missiles(3);
        rightClick();
        // The second click comes at once, inside two seconds, so it passes, and only the first
        // shot's missile and energy are used.
        assertEquals(EnumActionResult.PASS, rightClick().func_188397_a());
        assertEquals(2, missiles.func_190916_E());
        assertEquals(FULL - 250, charge(launcher), 0);
        assertEquals(1, rockets());
    }

    @Test
    public void penetrationRocketExplodesAtEachMobInItsPath() {
        ItemStack launcher = hold(ItemLoader.electric_rocket_launcher, true);
        missiles(1);
        press(Keyboard.Key.ModeSwitch, true);
        // With mode switch held, the click only toggles penetration mode and fires no rocket.
        assertEquals(EnumActionResult.FAIL, rightClick().func_188397_a());
        assertEquals("Electric Rocket Launcher : PenetrationMode Enabled", lastChat());
        assertEquals(0, rockets());
        press(Keyboard.Key.ModeSwitch, false);
        // Three mobs stand six blocks apart on the firing line, at z 5, 11 and 17.
        mob(0.5, 64, 5);
        mob(0.5, 64, 11);
        mob(0.5, 64, 17);
        rightClick();
        // A penetration shot costs 500 EU, twice a normal one. Within 4 ticks it explodes at each
        // mob, giving three blasts of size 8.
        assertEquals(FULL - 500, charge(launcher), 0);
        tick(4);
        assertEquals(3, world.explosions.size());
        for (Explosion blast : world.explosions) assertEquals(8.0F, blast.size, 0.0F);
    }
}
