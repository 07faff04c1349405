/*
 * Tests the heat lance, full at 40000 EU, whose boolean Mode entry is its heating state, toggled
 * by ModeSwitch plus right click. Heated, a use on a block turns it into another block for 100 EU,
 * and a hit costs 50 EU and reaches mobs around the target. A heated right click held 20 ticks and
 * released spawns one EntityIYExtendedReach that hits the mob ahead. A right click also stores a
 * Charge flag, cleared on release.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.entities.EntityIYExtendedReach;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class HeatLanceTest extends ModTestBase {

    /**
     * ModeSwitch is released afterwards so later plain clicks are not read as mode changes.
     */
    private ItemStack holdHeated() {
        ItemStack stack = hold(ItemLoader.heat_lance, true);
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        press(Keyboard.Key.ModeSwitch, false);
        return stack;
    }

    private boolean heating(ItemStack stack) {
        return stack.func_77978_p().func_74767_n("Mode");
    }

    @Test
    public void modeSwitchTogglesHeatingAndHeatingStopsWhenChargeRunsOut() {
        ItemStack stack = holdHeated();
        assertEquals("HeatLance : Heating Enable", lastChat());
        assertTrue(heating(stack));
        // At 49 EU a single tick turns heating off.
        setCharge(stack, 49);
        tick(1);
        assertFalse(heating(stack));
        press(Keyboard.Key.ModeSwitch, true);
        // The first click turns heating back on and the second turns it off, so the last message
        // is the Disable one.
        rightClick();
        rightClick();
        assertEquals("HeatLance : Heating Disable", lastChat());
    }

    @Test
    public void heatedUseOnBlocksMeltsIceStoneAndSandFor100Each() {
        ItemStack stack = holdHeated();
        // Each pair is the placed block and the block it must become. The positions (i, 63, 2)
        // keep the three cases apart, and three melts cost 3 × 100 = 300 EU.
        Block[][] cases = {{Blocks.field_150432_aD, Blocks.field_150355_j}, {Blocks.field_150348_b, Blocks.field_150353_l},
                {Blocks.field_150354_m, Blocks.field_150359_w}};
        for (int i = 0; i < cases.length; i++) {
            BlockPos pos = new BlockPos(i, 63, 2);
            set(pos, cases[i][0]);
            assertEquals(EnumActionResult.SUCCESS, useOn(pos, EnumFacing.UP));
            assertEquals(cases[i][1], block(pos));
        }
        assertEquals(40000 - 300, charge(stack), 0.0D);
    }

    @Test
    public void unheatedUseOnBlocksDoesNothing() {
        ItemStack stack = hold(ItemLoader.heat_lance, true);
        BlockPos pos = new BlockPos(0, 63, 2);
        set(pos, Blocks.field_150432_aD);
        // Without heating the use returns FAIL and leaves both block and charge alone.
        assertEquals(EnumActionResult.FAIL, useOn(pos, EnumFacing.UP));
        assertEquals(Blocks.field_150432_aD, block(pos));
        assertEquals(40000, charge(stack), 0.0D);
    }

    @Test
    public void meltingNeedsThe100ItCosts() {
        ItemStack stack = holdHeated();
        // 99 EU is one short of 100, so the block stays.
        setCharge(stack, 99);
        BlockPos pos = new BlockPos(0, 63, 2);
        set(pos, Blocks.field_150432_aD);
        useOn(pos, EnumFacing.UP);
        assertEquals(Blocks.field_150432_aD, block(pos));
    }

    @Test
    public void heatedHitSetsTargetBurningAndHurtsMobBesideIt() {
        ItemStack stack = holdHeated();
        // target sits 2.5 blocks ahead at z 3, and beside is one block east of it.
        EntityLiving target = mob(0.5D, 64.0D, 3.0D);
        EntityLiving beside = mob(1.5D, 64.0D, 3.0D);
        ItemLoader.heat_lance.func_77644_a(stack, target, player);
        // The direct func_77644_a call sets target burning but leaves its health at 1000. beside
        // loses 6, is pushed along +z away from the player, and 50 EU is used.
        assertTrue(target.func_70027_ad());
        assertEquals(1000.0F, target.func_110143_aJ(), 0.0F);
        assertEquals(994.0F, beside.func_110143_aJ(), 0.0F);
        assertTrue(beside.field_70179_y > 0.0D);
        assertEquals(40000 - 50, charge(stack), 0.0D);
    }

    @Test
    public void sweepHurtsMobsOnEitherSideOfTheTarget() {
        ItemStack stack = holdHeated();
        EntityLiving target = mob(0.5D, 64.0D, 3.0D);
        // west is one block on the other side of target, at x -0.5, and north is one block nearer
        // the player, at z 2. Both lose the same 6.
        EntityLiving west = mob(-0.5D, 64.0D, 3.0D);
        EntityLiving north = mob(0.5D, 64.0D, 2.0D);
        ItemLoader.heat_lance.func_77644_a(stack, target, player);
        assertEquals(994.0F, west.func_110143_aJ(), 0.0F);
        assertEquals(994.0F, north.func_110143_aJ(), 0.0F);
    }

    @Test
    public void fullDrawThrowsLanceThatHurtsMobAhead() {
        ItemStack stack = holdHeated();
        EntityLiving target = mob(0.5D, 64.0D, 6.0D);
        // Drawing lasts 20 ticks before func_184597_cx, and the spawn costs 50 EU. Within 3 ticks
        // the mob 5.5 blocks ahead has lost at least 6 and is burning, and the
        // EntityIYExtendedReach is gone.
        rightClick();
        tick(20);
        player.func_184597_cx();
        assertEquals(1, world.field_72996_f.stream().filter(e -> e instanceof EntityIYExtendedReach).count());
        assertEquals(40000 - 50, charge(stack), 0.0D);
        tick(3);
        assertTrue(target.func_110143_aJ() <= 994.0F);
        assertTrue(target.func_70027_ad());
        assertFalse(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityIYExtendedReach));
    }

    @Test
    public void shortDrawThrowsNothingAndClearsTheDrawnFlag() {
        // With an unheated stack released after 19 ticks, the Charge flag set by the click is
        // cleared and nothing is spawned.
        ItemStack stack = hold(ItemLoader.heat_lance, true);
        rightClick();
        assertTrue(stack.func_77978_p().func_74767_n("Charge"));
        tick(19);
        player.func_184597_cx();
        assertFalse(stack.func_77978_p().func_74767_n("Charge"));
        assertFalse(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityIYExtendedReach));
    }
}
