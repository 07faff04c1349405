/*
 * Checks what loading the mod leaves registered: 17 items, 8 sounds and 4 entities, the
 * railgunFire sound, and the missile under advancedelectrictools:missile. It also checks the 33
 * stacks the creative tab fills in.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Test;

public class LoadModTest extends ModTestBase {
    @Test
    public void startRegistersItemsSoundsEntitiesAndFillsTheTab() {
        assertEquals(17, ForgeRegistries.ITEMS.getKeys().size());
        assertEquals(8, ForgeRegistries.SOUND_EVENTS.getKeys().size());
        assertEquals(4, ForgeRegistries.ENTITIES.getKeys().size());
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(Sounds.railgunFire.getRegistryName()));
        assertEquals(ItemLoader.missile, ForgeRegistries.ITEMS.getValue(new ResourceLocation("advancedelectrictools", "missile")));

        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        AdvancedElectricTools.creativeTab.func_78018_a(tab);
        // 16 electric items come as consecutive pairs, first at 0 EU and then at the item's own
        // max charge. The missile sits alone at index 32.
        assertEquals(16 * 2 + 1, tab.size());
        for (int i = 0; i < 32; i += 2) {
            Item item = tab.get(i).func_77973_b();
            assertTrue(item instanceof IElectricItem);
            assertEquals(item, tab.get(i + 1).func_77973_b());
            assertEquals(0.0D, ElectricItem.manager.getCharge(tab.get(i)), 0.0D);
            assertEquals(((IElectricItem) item).getMaxCharge(tab.get(i)), ElectricItem.manager.getCharge(tab.get(i + 1)), 0.0D);
        }
        assertEquals(ItemLoader.missile, tab.get(32).func_77973_b());
    }
}
