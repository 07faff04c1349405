/*
 * Checks that the electric fishing rod, full at 10000 EU, casts a hook at no cost, uses 50 EU to
 * reel it in, and returns FAIL with no hook when empty.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import org.junit.Test;

public class ElectricFishingRodTest extends ModTestBase {

    @Test
    public void castSpawnsAHookForFreeAndReelingInCosts50EU() {
        ItemStack rod = hold(ItemLoader.electric_fishing_rod, true);
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        // The cast leaves the hook in the player's field_71104_cf and in the world's entity list,
        // with the charge untouched.
        EntityFishHook hook = player.field_71104_cf;
        assertNotNull(hook);
        assertTrue(world.field_72996_f.contains(hook));
        assertEquals(10000, charge(rod), 0);

        // The second click reels in: the player's hook field is cleared, the hook's field_70128_L
        // is set and 50 EU is used.
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        assertNull(player.field_71104_cf);
        assertTrue(hook.field_70128_L);
        assertEquals(10000 - 50, charge(rod), 0);
    }

    @Test
    public void emptyRodFailsAndCastsNoHook() {
        hold(ItemLoader.electric_fishing_rod, false);
        assertEquals(EnumActionResult.FAIL, rightClick().func_188397_a());
        assertNull(player.field_71104_cf);
        // Only the player, added in the shared setup, is in the world.
        assertEquals(1, world.field_72996_f.size());
    }
}
