/*
 * Tests the quantum chainsaw's tree-cutting mode and its shearing. Mode is a boolean tag toggled
 * by right clicks while the mode-switch key is held. With the mode on, starting to break one log
 * removes the logs joined to it at 200 EU each, and returns false so the broken log is left to the
 * normal break. Shearing runs against Sheep, a minimal IShearable that can be sheared only once,
 * and is checked for its 400 EU cost and its charge floor.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import java.util.Collections;
import java.util.List;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import org.junit.Test;

public class QuantumChainsawTest extends ModTestBase {
    private static final double FULL = 1000000;

    /**
     * The sheared flag records that onSheared ran, and it also makes isShearable refuse any later
     * shear.
     */
    private static class Sheep extends EntityLiving implements IShearable {
        boolean sheared;

        Sheep(World world) {
            super(world);
        }

        public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
            return !sheared;
        }

        /**
         * Returns one stack of two block items, so the test can pick out this drop by its count of
         * 2.
         */
        public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
            sheared = true;
            return Collections.singletonList(new ItemStack(Item.func_150898_a(Blocks.field_150359_w), 2));
        }
    }

    @Test
    public void modeSwitchTogglesTreeCuttingWithAChatLine() {
        ItemStack saw = hold(ItemLoader.quantum_chainsaw, true);
        press(Keyboard.Key.ModeSwitch, true);
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        assertTrue(saw.func_77978_p().func_74767_n("Mode"));
        assertEquals("QuantumChainsaw : TreeCuttingMode Enabled", lastChat());
        rightClick();
        assertFalse(saw.func_77978_p().func_74767_n("Mode"));
        assertEquals("QuantumChainsaw : TreeCuttingMode Disabled", lastChat());
    }

    @Test
    public void treeCuttingFellsTheJoinedLogsAt200EUEachButNotTheOrigin() {
        ItemStack saw = hold(ItemLoader.quantum_chainsaw, true);
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        // origin is the foot of a four-log column at x 0. branch touches the top log only
        // diagonally, one step on each axis. apart stands at x 3 with two air blocks between it
        // and the column, so only the column and branch count as joined.
        BlockPos origin = new BlockPos(0, 64, 3), branch = new BlockPos(1, 68, 4), apart = new BlockPos(3, 64, 3);
        for (int y = 64; y <= 67; y++) set(new BlockPos(0, y, 3), Blocks.field_150364_r);
        set(branch, Blocks.field_150364_r);
        set(apart, Blocks.field_150364_r);
        // Returning false lets the normal break of origin go on, which is why origin is still a
        // log below, while the three logs above it and branch are air.
        assertFalse(saw.func_77973_b().onBlockStartBreak(saw, origin, player));
        for (int y = 65; y <= 67; y++) assertEquals(Blocks.field_150350_a, block(new BlockPos(0, y, 3)));
        assertEquals(Blocks.field_150350_a, block(branch));
        assertEquals(Blocks.field_150364_r, block(origin));
        assertEquals(Blocks.field_150364_r, block(apart));
        // Four logs are felled, the three above origin plus branch, giving 4 × 200 = 800 EU and
        // four log drops within 6 blocks of origin. apart is not among them.
        assertEquals(FULL - 4 * 200, charge(saw), 0);
        List<EntityItem> drops = world.func_72872_a(EntityItem.class, new AxisAlignedBB(origin).func_186662_g(6.0D));
        assertEquals(4, drops.size());
        for (EntityItem drop : drops) assertEquals(Item.func_150898_a(Blocks.field_150364_r), drop.func_92059_d().func_77973_b());
    }

    @Test
    public void breakingALogWithTreeCuttingOffFellsNothing() {
        ItemStack saw = hold(ItemLoader.quantum_chainsaw, true);
        set(new BlockPos(0, 64, 3), Blocks.field_150364_r);
        set(new BlockPos(0, 65, 3), Blocks.field_150364_r);
        // With tree cutting off, the log above stays and no energy is spent.
        saw.func_77973_b().onBlockStartBreak(saw, new BlockPos(0, 64, 3), player);
        assertEquals(Blocks.field_150364_r, block(new BlockPos(0, 65, 3)));
        assertEquals(FULL, charge(saw), 0);
    }

    @Test
    public void shearingASheepDropsItsWoolOnceFor400EU() {
        ItemStack saw = hold(ItemLoader.quantum_chainsaw, true);
        Sheep sheep = new Sheep(world);
        sheep.func_70012_b(0.5D, 64.0D, 3.5D, 0.0F, 0.0F);
        world.func_72838_d(sheep);
        // The interaction succeeds both times, but charge falls only on the first, because the
        // sheared flag then makes isShearable false.
        assertTrue(saw.func_77973_b().func_111207_a(saw, player, sheep, EnumHand.MAIN_HAND));
        assertTrue(sheep.sheared);
        assertEquals(FULL - 400, charge(saw), 0);
        // The sheep's bounds, grown by one block, catch the dropped stack, and its count of 2
        // shows it came from onSheared.
        List<EntityItem> wool = world.func_72872_a(EntityItem.class, sheep.func_174813_aQ().func_186662_g(1.0D));
        assertEquals(1, wool.size());
        assertEquals(2, wool.get(0).func_92059_d().func_190916_E());
        assertTrue(saw.func_77973_b().func_111207_a(saw, player, sheep, EnumHand.MAIN_HAND));
        assertEquals(FULL - 400, charge(saw), 0);
    }

    @Test
    public void shearingNeeds400EU() {
        ItemStack saw = hold(ItemLoader.quantum_chainsaw, true);
        // 399 is one below the shearing cost, so the sheep stays unsheared and the charge is
        // untouched.
        setCharge(saw, 399);
        Sheep sheep = new Sheep(world);
        world.func_72838_d(sheep);
        saw.func_77973_b().func_111207_a(saw, player, sheep, EnumHand.MAIN_HAND);
        assertFalse(sheep.sheared);
        assertEquals(399, charge(saw), 0);
    }
}
