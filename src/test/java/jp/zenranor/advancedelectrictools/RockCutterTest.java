/*
 * Tests the rock cutter on stone and bedrock. Breaking follows the game's order, onBlockStartBreak
 * first and then the block-broken callback. The tests check the block left behind, the charge out
 * of 40000 and the dropped item.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class RockCutterTest extends ModTestBase {
    private final BlockPos pos = new BlockPos(0, 65, 2);

    @Test
    public void breakingStoneDropsStoneItselfFor200EU() {
        ItemStack cutter = hold(ItemLoader.rock_cutter, true);
        set(pos, Blocks.field_150348_b);
        // false lets the normal break go on. The stone then drops as stone itself and costs 200
        // EU.
        assertFalse(cutter.func_77973_b().onBlockStartBreak(cutter, pos, player));
        // then, as the game does, the tool hears of the block it broke
        cutter.func_77973_b().func_179218_a(cutter, world, Blocks.field_150348_b.func_176223_P(), pos, player);
        assertEquals(Blocks.field_150350_a, block(pos));
        assertEquals(40000 - 200, charge(cutter), 0);
        // The last entity added to the world is taken to be the drop.
        Entity drop = world.field_72996_f.get(world.field_72996_f.size() - 1);
        assertTrue(drop instanceof EntityItem);
        assertEquals(Item.func_150898_a(Blocks.field_150348_b), ((EntityItem) drop).func_92059_d().func_77973_b());
    }

    @Test
    public void emptyCutterHarvestsNothingAndBedrockIsRefused() {
        ItemStack cutter = hold(ItemLoader.rock_cutter, false);
        set(pos, Blocks.field_150348_b);
        // An empty cutter leaves the stone in place. Charged to 40000, it refuses bedrock too,
        // spends nothing, and the world still holds a single entity, so nothing dropped.
        cutter.func_77973_b().onBlockStartBreak(cutter, pos, player);
        assertEquals(Blocks.field_150348_b, block(pos));
        setCharge(cutter, 40000);
        set(pos, Blocks.field_150357_h);
        cutter.func_77973_b().onBlockStartBreak(cutter, pos, player);
        assertEquals(Blocks.field_150357_h, block(pos));
        assertEquals(40000, charge(cutter), 0);
        assertEquals(1, world.field_72996_f.size());
    }
}
