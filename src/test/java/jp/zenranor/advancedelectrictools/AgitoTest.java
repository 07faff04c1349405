/*
 * Checks the AGITO Mk.2 item, full at 5000000 EU, in its three modes. Right clicks with ModeSwitch
 * held step the stored Mode from Quantum Blade (0) to RailGun (1), then Vajra (2), and back to 0.
 * Boost held in Vajra toggles a SilkTouch flag. Each mode then has its own cost and effect. Every
 * test starts from holdInMode, which releases ModeSwitch, so later plain clicks act in the chosen
 * mode. The player stands at (0.5, 64, 0.5) looking along +z, so targets are placed on the z axis
 * ahead.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import org.junit.Test;

public class AgitoTest extends ModTestBase {

    /**
     * The mode index equals the number of switch clicks, since each click moves one step from 0.
     * ModeSwitch is released afterwards so the next plain click uses the mode instead of changing
     * it.
     */
    private ItemStack holdInMode(int switches) {
        ItemStack stack = hold(ItemLoader.agito_mk2, true);
        press(Keyboard.Key.ModeSwitch, true);
        for (int i = 0; i < switches; i++) rightClick();
        press(Keyboard.Key.ModeSwitch, false);
        return stack;
    }

    /**
     * Reads the amount of the first attack-damage modifier for the main hand. next() throws
     * NoSuchElementException if the item reports none.
     */
    private double attackDamage(ItemStack stack) {
        return ItemLoader.agito_mk2.getAttributeModifiers(EntityEquipmentSlot.MAINHAND, stack)
                .get("generic.attackDamage").iterator().next().func_111164_d();
    }

    /**
     * True only at level exactly 1, so any other level reads as false.
     */
    private boolean silkTouch(ItemStack stack) {
        return EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) == 1;
    }

    @Test
    public void modeSwitchCyclesBladeRailGunVajraWithAChatLineEach() {
        ItemStack stack = holdInMode(1);
        assertEquals("AGITO Mk.2 : RailGun Enabled", lastChat());
        // ModeSwitch is pressed again because holdInMode released it. The two further clicks go 1
        // → 2 → 0, so the stored Mode ends as 0.
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        assertEquals("AGITO Mk.2 : Vajra Enabled", lastChat());
        rightClick();
        assertEquals("AGITO Mk.2 : Quantum Blade Enabled", lastChat());
        assertEquals(0, stack.func_77978_p().func_74762_e("Mode"));
    }

    @Test
    public void boostInVajraTogglesSilkTouchFlagAndEnchantmentTogether() {
        ItemStack stack = holdInMode(2);
        // Boost is held and ModeSwitch is not, so in Vajra each click flips the SilkTouch entry
        // and the enchantment together: the first click turns both on, the second turns both off.
        press(Keyboard.Key.Boost, true);
        rightClick();
        assertTrue(stack.func_77978_p().func_74767_n("SilkTouch"));
        assertTrue(silkTouch(stack));
        rightClick();
        assertFalse(stack.func_77978_p().func_74767_n("SilkTouch"));
        assertFalse(silkTouch(stack));
    }

    @Test
    public void silkTouchEnchantmentIsStrippedOutsideVajraAndRestoredOnReturn() {
        ItemStack stack = holdInMode(2);
        press(Keyboard.Key.Boost, true);
        rightClick();
        press(Keyboard.Key.Boost, false);
        // With ModeSwitch held, one click wraps Vajra (2) to blade (0), where the enchantment is
        // absent. Two more clicks go 0 → 1 → 2, and it is back while the SilkTouch flag is still
        // set from the first click.
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        assertFalse(silkTouch(stack));
        rightClick();
        rightClick();
        assertTrue(silkTouch(stack));
    }

    @Test
    public void railGunShotAtMobInSightSpends2000AndDeals250WithExplosionOf4() {
        ItemStack stack = holdInMode(1);
        // The mob at (0.5, 64, 10) is on the line of sight. One shot costs 2000 EU and takes its
        // health from 1000 to 750. The single blast, of size 4, sits at the mob's own y 64 and z
        // 10.
        EntityLiving target = mob(0.5D, 64.0D, 10.0D);
        rightClick();
        assertEquals(5000000 - 2000, charge(stack), 0.0D);
        assertEquals(750.0F, target.func_110143_aJ(), 0.0F);
        assertEquals(1, world.explosions.size());
        Explosion blast = world.explosions.get(0);
        assertEquals(4.0F, blast.size, 0.0F);
        assertEquals(10.0D, blast.z, 0.0D);
        assertEquals(64.0D, blast.y, 0.0D);
    }

    @Test
    public void railGunWithNoMobBlastsWithPower6AboveTheBlockInSight() {
        ItemStack stack = holdInMode(1);
        set(new BlockPos(0, 65, 5), Blocks.field_150348_b);
        rightClick();
        assertEquals(5000000 - 2000, charge(stack), 0.0D);
        Explosion blast = world.explosions.get(0);
        assertEquals(6.0F, blast.size, 0.0F);
        assertEquals(0.0D, blast.x, 0.0D);
        assertEquals(66.0D, blast.y, 0.0D);
        assertEquals(5.0D, blast.z, 0.0D);
    }

    @Test
    public void railGunWithNothingInRangeSpends2000AndBlastsNothing() {
        ItemStack stack = holdInMode(1);
        // Nothing is hit, yet the 2000 EU is still spent.
        rightClick();
        assertEquals(5000000 - 2000, charge(stack), 0.0D);
        assertTrue(world.explosions.isEmpty());
    }

    @Test
    public void railGunBelow2000FiresNothing() {
        ItemStack stack = holdInMode(1);
        // 1999 is one short of the 2000 cost. No charge is used, the mob keeps 1000 health, there
        // is no blast, and the agitoRailgunLow sound is recorded instead.
        setCharge(stack, 1999);
        EntityLiving target = mob(0.5D, 64.0D, 10.0D);
        rightClick();
        assertEquals(1999, charge(stack), 0.0D);
        assertEquals(1000.0F, target.func_110143_aJ(), 0.0F);
        assertTrue(world.explosions.isEmpty());
        assertTrue(world.sounds.contains(Sounds.agitoRailgunLow));
    }

    @Test
    public void vajraUseOnStoneHarvestsItFor500AndSilkTouchKeepsItStone() {
        ItemStack stack = holdInMode(2);
        // (0, 63, 2) is in the layer under the player's feet, two blocks ahead.
        BlockPos pos = new BlockPos(0, 63, 2);
        set(pos, Blocks.field_150348_b);
        assertEquals(EnumActionResult.SUCCESS, useOn(pos, EnumFacing.UP));
        assertEquals(Blocks.field_150350_a, block(pos));
        assertEquals(5000000 - 500, charge(stack), 0.0D);
        // Without silk touch the drop is the item of Blocks.field_150347_e, not of the placed
        // block. drop(0) is that first dropped item.
        assertEquals(Item.func_150898_a(Blocks.field_150347_e), drop(0));

        // Boost plus a click in Vajra turns silk touch on. The second harvest's drop is the second
        // EntityItem in the list, and it is now the placed block's own item.
        press(Keyboard.Key.Boost, true);
        rightClick();
        press(Keyboard.Key.Boost, false);
        set(pos, Blocks.field_150348_b);
        useOn(pos, EnumFacing.UP);
        assertEquals(Item.func_150898_a(Blocks.field_150348_b), drop(1));
    }

    /**
     * Returns the item of the n-th EntityItem, in list order, among the world's entities. Returns
     * null when there are fewer than n + 1 of them.
     */
    private Item drop(int n) {
        return world.field_72996_f.stream().filter(e -> e instanceof EntityItem).skip(n).findFirst()
                .map(e -> ((EntityItem) e).func_92059_d().func_77973_b()).orElse(null);
    }

    @Test
    public void vajraLeavesBlockWithoutChargeWithModeSwitchHeldOrWhenUnbreakable() {
        ItemStack stack = holdInMode(2);
        BlockPos pos = new BlockPos(0, 63, 2);
        set(pos, Blocks.field_150357_h);
        useOn(pos, EnumFacing.UP);
        assertEquals(Blocks.field_150357_h, block(pos));
        set(pos, Blocks.field_150348_b);
        press(Keyboard.Key.ModeSwitch, true);
        useOn(pos, EnumFacing.UP);
        press(Keyboard.Key.ModeSwitch, false);
        setCharge(stack, 499);
        useOn(pos, EnumFacing.UP);
        assertEquals(Blocks.field_150348_b, block(pos));
        assertEquals(499, charge(stack), 0.0D);
    }

    @Test
    public void attackDamageFollowsModeAndCharge() {
        // Values traced here: blade gives 69 at full charge and 4 at 249 EU. At 249 EU RailGun
        // gives 1 and Vajra gives 3. Vajra at 250 EU gives 39, so its charged value begins between
        // 249 and 250.
        ItemStack stack = holdInMode(0);
        assertEquals(69.0D, attackDamage(stack), 0.0D);
        setCharge(stack, 249);
        assertEquals(4.0D, attackDamage(stack), 0.0D);
        // ModeSwitch stays pressed for the rest of the test, and each click here steps the mode,
        // first 0 → 1, then 1 → 2.
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        assertEquals(1.0D, attackDamage(stack), 0.0D);
        rightClick();
        assertEquals(3.0D, attackDamage(stack), 0.0D);
        setCharge(stack, 250);
        assertEquals(39.0D, attackDamage(stack), 0.0D);
    }
}
