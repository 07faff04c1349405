/*
 * Tests the quantum drill's five modes, its silk-touch toggle, path making on grass, mining speed
 * and area breaking. drillInMode cycles the Mode tag by clicks with mode switch held, then builds
 * a 3x3 stone wall at z 3 around target. airInWall and drops read the result back from the world.
 * Area tests call onBlockStartBreak directly, so the target itself stays and only the extra
 * blocks, their cost and their drops are checked.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import java.util.ArrayList;
import java.util.List;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class QuantumDrillTest extends ModTestBase {
    private static final double FULL = 1000000;
    /**
     * Centre of the wall that drillInMode builds from x -1 to 1 and y 64 to 66.
     */
    private final BlockPos target = new BlockPos(0, 65, 3);

    /**
     * presses counts from Normal: 1 is low power, 2 is the 3x3 hole, 3 is the 1x3 hole and 4 is
     * tunnel, as in the chat cycle. The key is released afterwards so later calls are not taken as
     * mode switching.
     */
    private ItemStack drillInMode(int presses) {
        ItemStack drill = hold(ItemLoader.quantum_drill, true);
        press(Keyboard.Key.ModeSwitch, true);
        for (int i = 0; i < presses; i++) rightClick();
        press(Keyboard.Key.ModeSwitch, false);
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++) set(new BlockPos(x, y, 3), Blocks.field_150348_b);
        return drill;
    }

    /**
     * The wall starts as all stone, so the air positions found here are exactly the blocks that
     * were broken.
     */
    private List<BlockPos> airInWall() {
        List<BlockPos> air = new ArrayList<BlockPos>();
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++)
                if (block(new BlockPos(x, y, 3)) == Blocks.field_150350_a) air.add(new BlockPos(x, y, 3));
        return air;
    }

    /**
     * One entry per dropped item entity in the world, holding that entity's item.
     */
    private List<Item> drops() {
        List<Item> items = new ArrayList<Item>();
        for (Entity e : world.field_72996_f) if (e instanceof EntityItem) items.add(((EntityItem) e).func_92059_d().func_77973_b());
        return items;
    }

    @Test
    public void modeSwitchCyclesTheFiveModesWithAChatLine() {
        hold(ItemLoader.quantum_drill, true);
        press(Keyboard.Key.ModeSwitch, true);
        // Each click advances one mode from Normal, and the fifth click wraps back to Normal.
        for (String mode : new String[] { "LowPower", "3x3Hole", "1X3Hole", "TunnelHole", "Normal" }) {
            assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
            assertEquals("QuantumDrill : " + mode + "Mode Enabled", lastChat());
        }
    }

    @Test
    public void boostTogglesSilkTouchFlagAndEnchantment() {
        ItemStack drill = hold(ItemLoader.quantum_drill, true);
        // With boost held, each click flips the SilkTouch tag and adds or removes the level 1
        // enchantment along with it.
        press(Keyboard.Key.Boost, true);
        rightClick();
        assertTrue(drill.func_77978_p().func_74767_n("SilkTouch"));
        assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, drill));
        assertEquals("QuantumDrill : SilkTouch Enabled", lastChat());
        rightClick();
        assertFalse(drill.func_77978_p().func_74767_n("SilkTouch"));
        assertEquals(0, EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, drill));
        assertEquals("QuantumDrill : SilkTouch Disabled", lastChat());
    }

    @Test
    public void useOnGrassMakesAPathFor100EU() {
        ItemStack drill = hold(ItemLoader.quantum_drill, true);
        BlockPos grass = new BlockPos(0, 63, 2);
        set(grass, Blocks.field_150349_c);
        // Using the drill on the top face of grass turns it into a path for 100 EU.
        assertEquals(EnumActionResult.SUCCESS, useOn(grass, EnumFacing.UP));
        assertEquals(Blocks.field_185774_da, block(grass));
        assertEquals(FULL - 100, charge(drill), 0);
    }

    @Test
    public void useOnFailsOnDirtAndOnGrassWhileModeSwitchHeld() {
        ItemStack drill = hold(ItemLoader.quantum_drill, true);
        BlockPos dirt = new BlockPos(1, 63, 2), grass = new BlockPos(0, 63, 2);
        set(dirt, Blocks.field_150346_d);
        set(grass, Blocks.field_150349_c);
        // Dirt is refused outright, and grass is refused only because mode switch is held. Neither
        // click changes a block or spends energy.
        assertEquals(EnumActionResult.FAIL, useOn(dirt, EnumFacing.UP));
        press(Keyboard.Key.ModeSwitch, true);
        assertEquals(EnumActionResult.FAIL, useOn(grass, EnumFacing.UP));
        assertEquals(Blocks.field_150346_d, block(dirt));
        assertEquals(Blocks.field_150349_c, block(grass));
        assertEquals(FULL, charge(drill), 0);
    }

    @Test
    public void stoneMiningSpeedIs1024NormalAnd16LowPowerAnd1Below200EU() {
        ItemStack drill = hold(ItemLoader.quantum_drill, true);
        Item item = drill.func_77973_b();
        // 1024 is the normal speed on stone. drillInMode(1) gives a new drill in low power, which
        // has speed 16, and at 199 EU, below 200, the speed falls to 1.
        assertEquals(1024F, item.func_150893_a(drill, Blocks.field_150348_b.func_176223_P()), 0F);
        drill = drillInMode(1);
        assertEquals(16F, item.func_150893_a(drill, Blocks.field_150348_b.func_176223_P()), 0F);
        setCharge(drill, 199);
        assertEquals(1F, item.func_150893_a(drill, Blocks.field_150348_b.func_176223_P()), 0F);
    }

    @Test
    public void hole3x3BreaksTheEightNeighboursFacingThePlayerAt200EUEach() {
        ItemStack drill = drillInMode(2);
        set(target.func_177982_a(0, 0, 1), Blocks.field_150348_b);
        // false leaves target to the normal break, so the 8 air blocks are all its neighbours.
        // That costs 8 × 200 = 1600 EU, and the eight drops are all the one block item checked
        // below.
        assertFalse(drill.func_77973_b().onBlockStartBreak(drill, target, player));
        assertEquals(8, airInWall().size());
        assertEquals(Blocks.field_150348_b, block(target));
        assertEquals(Blocks.field_150348_b, block(target.func_177982_a(0, 0, 1)));
        assertEquals(FULL - 8 * 200, charge(drill), 0);
        assertEquals(8, drops().size());
        for (Item drop : drops()) assertEquals(Item.func_150898_a(Blocks.field_150347_e), drop);
    }

    @Test
    public void tunnelModeBreaksTheBlockBelowTheTarget() {
        // Four presses select tunnel mode, which breaks only the block directly below target, for
        // 200 EU and one drop.
        ItemStack drill = drillInMode(4);
        drill.func_77973_b().onBlockStartBreak(drill, target, player);
        assertEquals(1, airInWall().size());
        assertEquals(target.func_177977_b(), airInWall().get(0));
        assertEquals(FULL - 200, charge(drill), 0);
        assertEquals(1, drops().size());
    }

    @Test
    public void areaModeBreaksNothingWhileSneakingOrBelow200EU() {
        ItemStack drill = drillInMode(2);
        // Sneaking suppresses the area break at no cost. After standing up, 199 EU is one short of
        // a single block, so nothing breaks and the charge stays.
        player.func_70095_a(true);
        drill.func_77973_b().onBlockStartBreak(drill, target, player);
        assertEquals(FULL, charge(drill), 0);
        player.func_70095_a(false);
        setCharge(drill, 199);
        drill.func_77973_b().onBlockStartBreak(drill, target, player);
        assertEquals(0, airInWall().size());
        assertEquals(199, charge(drill), 0);
    }
}
