/*
 * Tests the electric force field generator, full at 40000 EU. A right click toggles
 * AutoSupplement, and each tick while it is on adds 0.5 to func_110139_bj for 100 EU until the
 * total reaches 10.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import org.junit.Test;

public class ForceFieldTest extends ModTestBase {
    private static final double FULL = 40000;

    @Test
    public void rightClickTogglesAutoSupplementWithAChatLine() {
        ItemStack generator = hold(ItemLoader.electric_force_field_generator, true);
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        assertEquals("Force Field : Enabled", lastChat());
        rightClick();
        assertEquals("Force Field : Disabled", lastChat());
        assertFalse(generator.func_77978_p().func_74767_n("AutoSupplement"));
    }

    @Test
    public void eachInventoryTickAddsHalfAbsorptionFor100EuUpTo10() {
        ItemStack generator = hold(ItemLoader.electric_force_field_generator, true);
        rightClick();
        tick(1);
        assertEquals(0.5F, player.func_110139_bj(), 0.0F);
        // Thirty more ticks make 31 in all, but reaching 10 takes only 20 steps of 0.5. The drop
        // of 2000 = 20 × 100 EU shows the last 11 ticks cost nothing.
        assertEquals(FULL - 100, charge(generator), 0);
        tick(30);
        assertEquals(10.0F, player.func_110139_bj(), 0.0F);
        assertEquals(FULL - 2000, charge(generator), 0);
    }

    @Test
    public void switchesOffWhenChargeRunsShortAndCannotBeSwitchedOnAgain() {
        ItemStack generator = hold(ItemLoader.electric_force_field_generator, true);
        rightClick();
        // From 150 EU the first tick pays 100 and adds 0.5. The second finds only 50, below 100,
        // and switches off without spending. A right click then returns PASS and leaves it off.
        setCharge(generator, 150);
        tick(2);
        assertEquals(0.5F, player.func_110139_bj(), 0.0F);
        assertEquals(50, charge(generator), 0);
        assertFalse(generator.func_77978_p().func_74767_n("AutoSupplement"));
        assertEquals(EnumActionResult.PASS, rightClick().func_188397_a());
        assertFalse(generator.func_77978_p().func_74767_n("AutoSupplement"));
    }
}
