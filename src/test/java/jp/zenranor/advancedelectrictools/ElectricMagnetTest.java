/*
 * Tests the electric magnet, full at 10000 EU, whose right click toggles it with a chat line. Its
 * pull runs when func_70429_k is called on the player's field_71071_by. While on, it gives dropped
 * items within 10 blocks a velocity toward the player, unless no slot can take them. A click on a
 * face that borders a field_150355_j cell clears that cell.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

public class ElectricMagnetTest extends ModTestBase {

    /**
     * Spawns a one-item EntityItem at height 64, the player's own y, so pulls have no vertical
     * part.
     */
    private EntityItem drop(Block block, double x, double z) {
        EntityItem item = new EntityItem(world, x, 64.0D, z, new ItemStack(Item.func_150898_a(block)));
        world.func_72838_d(item);
        return item;
    }

    @Test
    public void rightClickTogglesWithAChatLineAndOffPullsNothing() {
        hold(ItemLoader.electric_magnet, true);
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        assertEquals("ElectricMagnet : Enabled", lastChat());
        rightClick();
        assertEquals("ElectricMagnet : Disabled", lastChat());
        // The item is added after switching off, so the pull call leaves its field_70179_y at 0.
        EntityItem item = drop(Blocks.field_150346_d, 0.5D, 5.5D);
        player.field_71071_by.func_70429_k();
        assertEquals(0.0D, item.field_70179_y, 0.0D);
    }

    @Test
    public void onItPullsDroppedItemsWithin10BlocksTowardThePlayer() {
        ItemStack magnet = hold(ItemLoader.electric_magnet, true);
        rightClick();
        // near is offset (-3, 0, -4) from the player, 5 blocks away, while far is 11.5 blocks
        // away, past the 10-block range. The expected (-0.18, 0, -0.24) is that offset times 0.06,
        // and the pull costs 0.001 EU.
        EntityItem near = drop(Blocks.field_150346_d, 3.5D, 4.5D);
        EntityItem far = drop(Blocks.field_150346_d, 0.5D, 12.0D);
        player.field_71071_by.func_70429_k();
        assertEquals(-0.18D, near.field_70159_w, 1e-9);
        assertEquals(0.0D, near.field_70181_x, 1e-9);
        assertEquals(-0.24D, near.field_70179_y, 1e-9);
        assertEquals(0.0D, far.field_70179_y, 0.0D);
        assertEquals(10000 - 0.001, charge(magnet), 1e-9);
    }

    @Test
    public void fullInventoryIsNotPulledUnlessAMatchingStackHasRoom() {
        hold(ItemLoader.electric_magnet, true);
        rightClick();
        // Slots 1 to 35 get full 64-item stacks, with the magnet in slot 0, so no slot is empty
        // and neither item is pulled.
        for (int i = 1; i < 36; i++) player.field_71071_by.field_70462_a.set(i, new ItemStack(Item.func_150898_a(Blocks.field_150346_d), 64));
        EntityItem dirt = drop(Blocks.field_150346_d, 0.5D, 5.5D);
        EntityItem glass = drop(Blocks.field_150359_w, 0.5D, 6.5D);
        player.field_71071_by.func_70429_k();
        assertEquals(0.0D, dirt.field_70179_y, 0.0D);
        // Dropping slot 35 to 63 items leaves room for one field_150346_d item. dirt, at offset
        // (0, 0, -5), then gets -0.3 = -5 × 0.06 in field_70179_y, while glass, a different item,
        // still has no room.
        player.field_71071_by.field_70462_a.get(35).func_190920_e(63);
        player.field_71071_by.func_70429_k();
        assertEquals(-0.3D, dirt.field_70179_y, 1e-9);
        assertEquals(0.0D, glass.field_70179_y, 0.0D);
    }

    @Test
    public void clickBesideWaterRemovesTheWater() {
        hold(ItemLoader.electric_magnet, true);
        BlockPos water = new BlockPos(0, 64, 2), clicked = new BlockPos(0, 64, 3);
        set(water, Blocks.field_150355_j);
        set(clicked, Blocks.field_150348_b);
        // clicked's UP face does not border the water cell and gives PASS. Its NORTH face borders
        // the cell at z 2, and that click gives SUCCESS, empties the water cell, keeps clicked and
        // ends with sound field_187630_M.
        assertEquals(EnumActionResult.PASS, useOn(clicked, EnumFacing.UP));
        assertEquals(EnumActionResult.SUCCESS, useOn(clicked, EnumFacing.NORTH));
        assertEquals(Blocks.field_150350_a, block(water));
        assertEquals(Blocks.field_150348_b, block(clicked));
        assertEquals(SoundEvents.field_187630_M, world.sounds.get(world.sounds.size() - 1));
    }
}
