/*
 * Tests the quantum first-aid item, full at 1000000 EU. ModeSwitch plus right click toggles the
 * AutoSupplement entry, with a chat line each way. Each world tick while it is on changes the
 * player's state and spends charge. A plain right click clears effects for 100 EU.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.util.Keyboard;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import org.junit.Test;

public class FirstAidTest extends ModTestBase {
    private static final double FULL = 1000000;

    /**
     * Leaves AutoSupplement on and ModeSwitch released.
     */
    private ItemStack switchedOn() {
        ItemStack aid = hold(ItemLoader.quantum_first_aid_life_support, true);
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        press(Keyboard.Key.ModeSwitch, false);
        return aid;
    }

    @Test
    public void modeSwitchTogglesAutoSupplement() {
        ItemStack aid = switchedOn();
        assertEquals("Quantum FirstAidLifeSupport : Enabled", lastChat());
        assertTrue(aid.func_77978_p().func_74767_n("AutoSupplement"));
        press(Keyboard.Key.ModeSwitch, true);
        rightClick();
        // The off message reads Disable, not Disabled.
        assertEquals("Quantum FirstAidLifeSupport : Disable", lastChat());
        assertFalse(aid.func_77978_p().func_74767_n("AutoSupplement"));
    }

    @Test
    public void inventoryTickWhileOnHealsAbsorbsAndPutsOutFire() {
        ItemStack aid = switchedOn();
        // From the 10 set here, one tick brings func_110143_aJ to 11 and func_110139_bj to 0.5. It
        // also adds field_76426_n and clears func_70027_ad, for 500.1 EU in all.
        player.func_70606_j(10.0F);
        player.func_70015_d(8);
        tick(1);
        assertEquals(11.0F, player.func_110143_aJ(), 0.0F);
        assertEquals(0.5F, player.func_110139_bj(), 0.0F);
        assertFalse(player.func_70027_ad());
        assertTrue(player.func_70644_a(MobEffects.field_76426_n));
        assertEquals(FULL - 500.1, charge(aid), 1e-6);
    }

    @Test
    public void switchesItselfOffBelow100Eu() {
        ItemStack aid = switchedOn();
        // From 300 EU the tick still adds 0.5 before switching off. Its message drops the space in
        // QuantumFirstAidLifeSupport, unlike the toggle message, so the assertion tells the two
        // paths apart.
        setCharge(aid, 300);
        tick(1);
        assertEquals(0.5F, player.func_110139_bj(), 0.0F);
        assertFalse(aid.func_77978_p().func_74767_n("AutoSupplement"));
        assertEquals("QuantumFirstAidLifeSupport : Disable", lastChat());
    }

    @Test
    public void plainRightClickPutsOutFireAndRemovesEffectsFor100Eu() {
        ItemStack aid = hold(ItemLoader.quantum_first_aid_life_support, true);
        player.func_70015_d(8);
        player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 0, false, true));
        // ModeSwitch is not held, so the click clears fire and the field_76421_d effect for 100 EU
        // instead of toggling.
        rightClick();
        assertFalse(player.func_70027_ad());
        assertFalse(player.func_70644_a(MobEffects.field_76421_d));
        assertEquals(FULL - 100, charge(aid), 0);
        assertEquals("Quantum FirstAidLifeSupport : Remove Effects", lastChat());
    }
}
