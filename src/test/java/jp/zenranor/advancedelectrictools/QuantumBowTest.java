/*
 * Drives the quantum bow in the test world. The tests cover mode cycling by the mode-switch key,
 * full draws in two modes with their energy cost and arrow count, the refusal of an empty bow, the
 * self-release of rapid mode, and a mob drawing the bow. Each test sets the bow's Mode tag
 * directly through bow, or cycles it with right clicks. It then counts EntityTechArrow entities in
 * the world to see what a release produced.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.entities.EntityTechArrow;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import org.junit.Test;

public class QuantumBowTest extends ModTestBase {
    private static final double FULL = 1000000;

    /**
     * Mode is written into the stack's tag after setCharge, so the held bow must already carry a
     * tag. The tests use 0 for normal, 1 for rapid and 2 for spread, matching the order of the
     * chat cycle.
     */
    private ItemStack bow(int mode, double eu) {
        ItemStack bow = hold(ItemLoader.quantum_bow, true);
        setCharge(bow, eu);
        bow.func_77978_p().func_74768_a("Mode", mode);
        return bow;
    }

    /**
     * Counts tech arrows among all loaded entities, so a test that fires once expects exactly 1.
     */
    private long arrows() {
        return world.field_72996_f.stream().filter(e -> e instanceof EntityTechArrow).count();
    }

    @Test
    public void modeSwitchCyclesTheTenModesWithAChatLineEach() {
        hold(ItemLoader.quantum_bow, true);
        press(Keyboard.Key.ModeSwitch, true);
        List<String> lines = new ArrayList<>();
        // Ten presses walk from the starting mode through every other mode and back to Normal.
        // Each click returns FAIL, so the bow never starts drawing while the key is held, which
        // the last check confirms.
        for (int i = 0; i < 10; i++) {
            assertEquals(EnumActionResult.FAIL, rightClick().func_188397_a());
            lines.add(lastChat());
        }
        List<String> expected = new ArrayList<>();
        for (String mode : Arrays.asList("Rapid", "Spread", "Sniper", "Flame", "Explosive", "Lighting", "Seeker", "SpreadSeeker", "Teleport", "Normal")) {
            expected.add("QuantumBow : " + mode + "Mode Enabled");
        }
        assertEquals(expected, lines);
        assertFalse(player.func_184587_cr());
    }

    @Test
    public void fullNormalDrawSpends450EuAndFiresOneTechArrow() {
        ItemStack bow = bow(0, FULL);
        assertEquals(EnumActionResult.SUCCESS, rightClick().func_188397_a());
        // A draw of 25 ticks counts as full, and releasing it must cost 450 EU.
        tick(25);
        player.func_184597_cx();
        assertEquals(FULL - 450, charge(bow), 0);
        assertEquals(1, arrows());
    }

    @Test
    public void fullSpreadDrawFiresNineArrowsFor600Eu() {
        ItemStack bow = bow(2, FULL);
        rightClick();
        tick(25);
        player.func_184597_cx();
        assertEquals(FULL - 600, charge(bow), 0);
        assertEquals(9, arrows());
    }

    @Test
    public void emptyBowDoesNotStartDrawing() {
        hold(ItemLoader.quantum_bow, false);
        assertEquals(EnumActionResult.FAIL, rightClick().func_188397_a());
        assertFalse(player.func_184587_cr());
    }

    @Test
    public void rapidModeReleasesByItselfAfterThreeTicksAsAFullDrawFor200Eu() {
        ItemStack bow = bow(1, FULL);
        rightClick();
        // After three ticks rapid mode is still drawing with no arrow out. The fourth tick
        // releases it, and the cost of 200 EU is that of a full draw in this mode.
        tick(3);
        assertTrue(player.func_184587_cr());
        assertEquals(0, arrows());
        tick(1);
        assertFalse(player.func_184587_cr());
        assertEquals(1, arrows());
        assertEquals(FULL - 200, charge(bow), 0);
    }

    @Test
    public void mobDrawingAndReleasingTheBowFiresNothing() {
        // A mob gets a freshly made bow and draws and releases it over the same 25 ticks as the
        // player, yet no arrow may appear.
        EntityLiving archer = mob(0.5, 64, 5);
        archer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ItemLoader.quantum_bow));
        archer.func_184598_c(EnumHand.MAIN_HAND);
        tick(25);
        archer.func_184597_cx();
        assertEquals(0, arrows());
    }
}
