/*
 * Tests the quantum saber's smash mode, its charge check and its attack damage. Smash mode is an
 * int Mode tag of 1 together with a level 60 enchantment, which knockback reads. Each hit in that
 * mode spends 2000 EU. Once a hit leaves less than that, the mode and the enchantment are removed
 * again.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import org.junit.Test;

public class QuantumSaberTest extends ModTestBase {

    private int knockback(ItemStack stack) {
        return EnchantmentHelper.func_77506_a(Enchantments.field_180313_o, stack);
    }

    private int mode(ItemStack stack) {
        return stack.func_77978_p().func_74762_e("Mode");
    }

    @Test
    public void smashModeAddsKnockback60AndEachHitSpends2000UntilChargeRunsShort() {
        ItemStack stack = hold(ItemLoader.quantum_saber, true);
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        assertEquals("QuantumSaber SmashMode : Enabled", lastChat());
        assertEquals(1, mode(stack));
        assertEquals(60, knockback(stack));

        // 5000 EU allows two hits. The first leaves 3000, which keeps smash mode on, and the
        // second leaves 1000, which turns the mode and the knockback off.
        setCharge(stack, 5000);
        ItemLoader.quantum_saber.func_77644_a(stack, mob(0.5D, 64.0D, 2.0D), player);
        assertEquals(3000, charge(stack), 0.0D);
        assertEquals(60, knockback(stack));
        ItemLoader.quantum_saber.func_77644_a(stack, mob(0.5D, 64.0D, 2.0D), player);
        assertEquals(1000, charge(stack), 0.0D);
        assertEquals(0, mode(stack));
        assertEquals(0, knockback(stack));
    }

    @Test
    public void modeSwitchBelow2000RefusesWithWarning() {
        ItemStack stack = hold(ItemLoader.quantum_saber, true);
        // 1999 is one below the per-hit cost, so switching on is refused with a warning and
        // nothing changes.
        setCharge(stack, 1999);
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        assertEquals("QuantumSaber : Low battery Please recharge the quantumsaber", lastChat());
        assertEquals(0, mode(stack));
        assertEquals(0, knockback(stack));
    }

    @Test
    public void damageModifierIs59WhenChargedAnd4WhenNot() {
        ItemStack stack = hold(ItemLoader.quantum_saber, true);
        // The modifier is 59 with a full charge and falls to 4 at 499 EU.
        assertEquals(59.0D, damage(stack), 0.0D);
        setCharge(stack, 499);
        assertEquals(4.0D, damage(stack), 0.0D);
    }

    /**
     * Takes the first attack damage modifier the saber gives in the main hand for this stack.
     */
    private double damage(ItemStack stack) {
        return ItemLoader.quantum_saber.getAttributeModifiers(EntityEquipmentSlot.MAINHAND, stack)
                .get("generic.attackDamage").iterator().next().func_111164_d();
    }
}
