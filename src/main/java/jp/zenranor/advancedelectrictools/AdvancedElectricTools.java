/*
 * Declares the mod's entry class: one creative tab shared by all its items, and a
 * pre-initialization handler that registers every item, then every sound, then four projectile
 * entities with mod-local ids 0 to 3. The loader fills the static instance field before calling
 * preInit, and each entity registration passes that object as the owning mod, so the field must
 * already be set when the handler runs.
 */
package jp.zenranor.advancedelectrictools;

import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.entities.EntityGunBullet;
import jp.zenranor.advancedelectrictools.entities.EntityIYExtendedReach;
import jp.zenranor.advancedelectrictools.entities.EntityRocket;
import jp.zenranor.advancedelectrictools.entities.EntityTechArrow;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Advanced Electric Tools: the class Forge loads.
 */
@Mod(modid = AdvancedElectricTools.MODID, name = "Advanced Electric Tools", version = "1.0")
public class AdvancedElectricTools {

    public static final String MODID = "advancedelectrictools";

    /**
     * Filled with the constructed mod object before any handler is called; preInit hands it to
     * EntityRegistry, so it must not be null by then.
     */
    @Mod.Instance(MODID)
    public static AdvancedElectricTools instance;

    /**
     * ItemLoader's missile and the tool base classes add themselves to this tab; the icon stack is
     * built on demand on the client, so the saber is only needed once the tab is drawn.
     */
    public static final CreativeTabs creativeTab = new CreativeTabs(MODID) {
        @Override
        @SideOnly(Side.CLIENT)
        public ItemStack func_78016_d() {
            return new ItemStack(ItemLoader.quantum_saber);
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ItemLoader.registerItems();
        Sounds.register();

        // Each id must be unique within this mod; the arguments give a tracking range of 64
        // blocks, an update every tick and velocity updates sent to clients.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "tech_arrow"), EntityTechArrow.class, "TechArrow", 0, instance, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "rocket"), EntityRocket.class, "Rocket", 1, instance, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "gun_bullet"), EntityGunBullet.class, "GunBullet", 2, instance, 64, 1, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "extended_reach"), EntityIYExtendedReach.class, "ExtendedReach", 3, instance, 64, 1, true);
    }
}
