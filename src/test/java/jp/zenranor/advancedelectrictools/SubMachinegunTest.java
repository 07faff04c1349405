/*
 * Tests the electric sub machinegun's shots and melee hit from a 20000 EU charge. A server-side
 * shot spends 50 EU and spawns an EntityGunBullet, which deals 5 damage to a mob ahead and is then
 * removed. A shot is refused within 100 ms of the last one, while mode switch is held, or below 50
 * EU. A melee hit spends 10 EU and pushes the target along the player's facing.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.entities.EntityGunBullet;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import org.junit.Test;

public class SubMachinegunTest extends ModTestBase {

    private long bullets() {
        return world.field_72996_f.stream().filter(e -> e instanceof EntityGunBullet).count();
    }

    @Test
    public void shotSpends50AndItsBulletDeals5ToMobAhead() {
        ItemStack stack = hold(ItemLoader.electric_sub_machinegun, true);
        EntityLiving target = mob(0.5D, 64.0D, 6.0D);
        rightClick();
        assertEquals(20000 - 50, charge(stack), 0.0D);
        assertEquals(1, bullets());
        tick(3);
        // The mob starts at 1000 health, so 995 reflects the 5 damage of one bullet.
        assertEquals(995.0F, target.func_110143_aJ(), 0.0F);
        assertEquals(0, bullets());
    }

    @Test
    public void noShotWithin100msWithModeSwitchHeldOrWhenEmpty() throws InterruptedException {
        ItemStack stack = hold(ItemLoader.electric_sub_machinegun, true);
        rightClick();
        // The second click falls within 100 ms of the first and fires nothing.
        rightClick();
        assertEquals(1, bullets());
        // Sleeping 110 ms clears the 100 ms gap, so the later refusals come only from mode switch
        // and from 49 EU, which is one short of a shot.
        Thread.sleep(110);
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        press(Keyboard.Key.ModeSwitch, false);
        setCharge(stack, 49);
        rightClick();
        assertEquals(1, bullets());
        assertEquals(49, charge(stack), 0.0D);
    }

    @Test
    public void clientSideClickFiresNothing() {
        ItemStack stack = hold(ItemLoader.electric_sub_machinegun, true);
        assertTrue(rightClickOnClient().field_72996_f.isEmpty());
        assertEquals(20000, charge(stack), 0.0D);
    }

    @Test
    public void meleeHitKnocksTargetAlongFacingFor10() {
        ItemStack stack = hold(ItemLoader.electric_sub_machinegun, true);
        EntityLiving target = mob(0.5D, 64.0D, 2.0D);
        // The hit spends 10 EU and sets the target's motion to 0.5 along the facing axis and 0 on
        // the other.
        assertTrue(ItemLoader.electric_sub_machinegun.func_77644_a(stack, target, player));
        assertEquals(20000 - 10, charge(stack), 0.0D);
        assertEquals(0.5D, target.field_70179_y, 1.0E-6D);
        assertEquals(0.0D, target.field_70159_w, 1.0E-6D);
    }

    @Test
    public void meleeHitWithoutChargeDoesNotKnockBack() {
        ItemStack stack = hold(ItemLoader.electric_sub_machinegun, false);
        EntityLiving target = mob(0.5D, 64.0D, 2.0D);
        assertTrue(ItemLoader.electric_sub_machinegun.func_77644_a(stack, target, player));
        // Without charge the hit still returns true but gives no push.
        assertEquals(0.0D, target.field_70179_y, 0.0D);
    }
}
