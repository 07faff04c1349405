/*
 * Checks that a charged pocket refrigerant carried in the inventory puts out a burning player and
 * gives fire resistance on the first tick, while an uncharged one does neither. Each test builds
 * its state through carry and then ticks once.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ic2.api.item.ElectricItem;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import org.junit.Test;

public class PocketRefrigerantTest extends ModTestBase {
    /**
     * Charging with an unbounded amount at the largest tier, ignoring the transfer limit and not
     * simulating, fills the item to capacity. The stack goes into slot 7, and the player is
     * already burning before any tick runs.
     */
    private void carry(boolean charged) {
        ItemStack refrigerant = new ItemStack(ItemLoader.pocket_refrigerant);
        if (charged) ElectricItem.manager.charge(refrigerant, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, false);
        player.field_71071_by.func_70299_a(7, refrigerant);
        player.func_70015_d(8);
    }

    @Test
    public void inventoryTickPutsOutABurningPlayerAndGrantsFireResistance() {
        carry(true);
        tick(1);
        assertFalse(player.func_70027_ad());
        assertNotNull(player.func_70660_b(MobEffects.field_76426_n));
    }

    @Test
    public void emptyRefrigerantLeavesThePlayerBurning() {
        carry(false);
        tick(1);
        assertTrue(player.func_70027_ad());
        assertFalse(player.func_70644_a(MobEffects.field_76426_n));
    }
}
