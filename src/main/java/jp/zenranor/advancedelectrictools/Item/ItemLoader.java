/*
 * Holds one instance of each of the mod's sixteen tools plus the missile item, all built when the
 * class first loads, and registers them. registerItems runs once, from the mod's preInit, before
 * the sounds and entities. For each item, register sets the translation key, then the registry
 * name under the mod's domain, then hands it to Forge's item registry. These fields are the single
 * shared objects, and the creative tab's icon reads the saber from here.
 */
package jp.zenranor.advancedelectrictools.Item;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemAgito_Mk2;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemElectricFishingRod;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemElectricForceFieldGenerator;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemElectricLighter;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemElectricMagnet;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemElectricRocketLauncher;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemElectricSubMachinegun;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemHeatLance;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemPlasmaAirCannon;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemPocketRefrigerant;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemQuantumBow;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemQuantumChainsaw;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemQuantumDrill;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemQuantumFirstAidLifeSupport;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemQuantumSaber;
import jp.zenranor.advancedelectrictools.Item.tool.electric.ItemRockCutter;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Every item of the mod, and their registration.
 */
public class ItemLoader {

    /**
     * Constructing these runs each tool's own constructor, which for the drill and chainsaw bases
     * also sets the creative tab, so the mod class's tab must be constructible by now.
     */
    public static final ItemAgito_Mk2 agito_mk2 = new ItemAgito_Mk2();
    public static final ItemElectricFishingRod electric_fishing_rod = new ItemElectricFishingRod();
    public static final ItemElectricForceFieldGenerator electric_force_field_generator = new ItemElectricForceFieldGenerator();
    public static final ItemElectricLighter electric_lighter = new ItemElectricLighter();
    public static final ItemElectricMagnet electric_magnet = new ItemElectricMagnet();
    public static final ItemElectricRocketLauncher electric_rocket_launcher = new ItemElectricRocketLauncher();
    public static final ItemElectricSubMachinegun electric_sub_machinegun = new ItemElectricSubMachinegun();
    public static final ItemHeatLance heat_lance = new ItemHeatLance();
    public static final ItemPlasmaAirCannon plasma_air_cannon = new ItemPlasmaAirCannon();
    public static final ItemPocketRefrigerant pocket_refrigerant = new ItemPocketRefrigerant();
    public static final ItemQuantumChainsaw quantum_chainsaw = new ItemQuantumChainsaw();
    public static final ItemQuantumDrill quantum_drill = new ItemQuantumDrill();
    public static final ItemQuantumFirstAidLifeSupport quantum_first_aid_life_support = new ItemQuantumFirstAidLifeSupport();
    public static final ItemQuantumSaber quantum_saber = new ItemQuantumSaber();
    public static final ItemRockCutter rock_cutter = new ItemRockCutter();
    public static final ItemQuantumBow quantum_bow = new ItemQuantumBow();
    // Ammunition of the Electric Rocket Launcher.
    public static final Item missile = new Item().func_77637_a(AdvancedElectricTools.creativeTab);

    /**
     * Call once per run: each object gets its registry name here, and naming the same item a
     * second time fails.
     */
    public static void registerItems() {
        register(agito_mk2, ItemAgito_Mk2.UNLOCALIZED_NAME, "agito_mk2");
        register(electric_fishing_rod, ItemElectricFishingRod.UNLOCALIZED_NAME, "electric_fishing_rod");
        register(electric_force_field_generator, ItemElectricForceFieldGenerator.UNLOCALIZED_NAME, "electric_force_field_generator");
        // The lighter, magnet, pocket refrigerant and missile pass a literal key instead of a
        // class constant; editing it changes which translation the item shows.
        register(electric_lighter, "itemElectricLighter", "electric_lighter");
        register(electric_magnet, "itemElectricMagnet", "electric_magnet");
        register(electric_rocket_launcher, ItemElectricRocketLauncher.UNLOCALIZED_NAME, "electric_rocket_launcher");
        register(electric_sub_machinegun, ItemElectricSubMachinegun.UNLOCALIZED_NAME, "electric_sub_machinegun");
        register(heat_lance, ItemHeatLance.UNLOCALIZED_NAME, "heat_lance");
        register(plasma_air_cannon, ItemPlasmaAirCannon.UNLOCALIZED_NAME, "plasma_air_cannon");
        register(pocket_refrigerant, "itemPocketRefrigerant", "pocket_refrigerant");
        register(quantum_chainsaw, ItemQuantumChainsaw.UNLOCALIZED_NAME, "quantum_chainsaw");
        register(quantum_drill, ItemQuantumDrill.UNLOCALIZED_NAME, "quantum_drill");
        register(quantum_first_aid_life_support, ItemQuantumFirstAidLifeSupport.UNLOCALIZED_NAME, "quantum_first_aid_life_support");
        register(quantum_saber, ItemQuantumSaber.UNLOCALIZED_NAME, "quantum_saber");
        register(rock_cutter, ItemRockCutter.UNLOCALIZED_NAME, "rock_cutter");
        register(quantum_bow, ItemQuantumBow.UNLOCALIZED_NAME, "quantum_bow");
        register(missile, "itemMissile", "missile");
    }

    /**
     * Order matters: the key is set, then the name, e.g. quantum_saber becomes
     * advancedelectrictools:quantum_saber, and only then the item is registered, because the
     * registry files it under that name. Forge refuses to set a registry name twice on one item.
     */
    private static void register(Item item, String unlocalizedName, String registryName) {
        item.func_77655_b(unlocalizedName);
        item.setRegistryName(new ResourceLocation(AdvancedElectricTools.MODID, registryName));
        ForgeRegistries.ITEMS.register(item);
    }
}
