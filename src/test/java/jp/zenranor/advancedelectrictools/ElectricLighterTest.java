/*
 * Tests the electric lighter, full at 10000 EU. On blocks, a click on a face places
 * field_150480_ab in the air cell beside that face for 50 EU. On mobs, a hit costs 100 EU and
 * makes func_70027_ad report true for 160 ticks.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class ElectricLighterTest extends ModTestBase {
    /**
     * front is the cell beside wall's NORTH face, since NORTH steps −z: 3 − 1 = 2.
     */
    private final BlockPos wall = new BlockPos(0, 64, 3);
    private final BlockPos front = new BlockPos(0, 64, 2);

    @Test
    public void clickOnAFaceSetsFireInTheAirThereFor50EU() {
        ItemStack lighter = hold(ItemLoader.electric_lighter, true);
        set(wall, Blocks.field_150348_b);
        assertEquals(EnumActionResult.SUCCESS, useOn(wall, EnumFacing.NORTH));
        assertEquals(Blocks.field_150480_ab, block(front));
        assertEquals(Blocks.field_150348_b, block(wall));
        assertEquals(10000 - 50, charge(lighter), 0);
    }

    @Test
    public void noFireWithoutAirOr50EUOrEditRight() {
        ItemStack lighter = hold(ItemLoader.electric_lighter, true);
        set(wall, Blocks.field_150348_b);
        set(front, Blocks.field_150348_b);
        // front is filled, so the cell beside the clicked face is not air and nothing is placed or
        // charged.
        useOn(wall, EnumFacing.NORTH);
        assertEquals(Blocks.field_150348_b, block(front));
        assertEquals(10000, charge(lighter), 0);

        // 49 EU is one short of 50. Clicking front's UP face targets (0, 65, 2), which stays
        // field_150350_a.
        setCharge(lighter, 49);
        useOn(front, EnumFacing.UP);
        assertEquals(Blocks.field_150350_a, block(front.func_177984_a()));
        assertEquals(49, charge(lighter), 0);

        setCharge(lighter, 10000);
        // With full charge but field_75099_e cleared on the player's field_71075_bZ, the click
        // returns FAIL and spends nothing.
        player.field_71075_bZ.field_75099_e = false;
        assertEquals(EnumActionResult.FAIL, useOn(front, EnumFacing.UP));
        assertEquals(Blocks.field_150350_a, block(front.func_177984_a()));
        assertEquals(10000, charge(lighter), 0);
    }

    @Test
    public void hitSetsTheMobBurningFor100EU() {
        ItemStack lighter = hold(ItemLoader.electric_lighter, true);
        EntityLiving target = mob(0.5D, 64.0D, 2.5D);
        assertTrue(lighter.func_77973_b().func_77644_a(lighter, target, player));
        assertTrue(target.func_70027_ad());
        assertEquals(10000 - 100, charge(lighter), 0);
        // The effect lasts through 159 more ticks and ends on the 160th.
        tick(159);
        assertTrue(target.func_70027_ad());
        tick(1);
        assertFalse(target.func_70027_ad());
    }

    @Test
    public void hitBelow100EUSetsNoFire() {
        ItemStack lighter = hold(ItemLoader.electric_lighter, true);
        // 99 EU is one short of the 100 a hit costs, so the hit changes nothing.
        setCharge(lighter, 99);
        EntityLiving target = mob(0.5D, 64.0D, 2.5D);
        lighter.func_77973_b().func_77644_a(lighter, target, player);
        assertFalse(target.func_70027_ad());
        assertEquals(99, charge(lighter), 0);
    }
}
