/*
 * Builds the mod's eight sound events when the class loads and registers them with Forge when
 * register is called from preInit. create uses one location as both the sound id and the registry
 * name, so rocket_fire becomes advancedelectrictools:rocket_fire in both places.
 */
package jp.zenranor.advancedelectrictools;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The mod's sounds, under the mod's domain.
 */
public class Sounds {

    public static final SoundEvent agitoModeChange = create("agito_mode_change");
    public static final SoundEvent railgunFire = create("railgun_fire");
    public static final SoundEvent railgunReload = create("railgun_reload");
    public static final SoundEvent agitoRailgunLow = create("agito_railgun_low");
    public static final SoundEvent rocketFire = create("rocket_fire");
    public static final SoundEvent laserbulletShoot = create("laserbullet_shoot");
    public static final SoundEvent extendReachSpear = create("extend_reach_spear");
    public static final SoundEvent plasmaCharge = create("plasma_charge");

    /**
     * Reusing one location object keeps the event's id and its registry name from drifting apart.
     */
    private static SoundEvent create(String name) {
        ResourceLocation location = new ResourceLocation(AdvancedElectricTools.MODID, name);
        SoundEvent event = new SoundEvent(location);
        event.setRegistryName(location);
        return event;
    }

    /**
     * A new sound needs both a field above and a line here; a field left out exists but is never
     * registered.
     */
    public static void register() {
        ForgeRegistries.SOUND_EVENTS.register(agitoModeChange);
        ForgeRegistries.SOUND_EVENTS.register(railgunFire);
        ForgeRegistries.SOUND_EVENTS.register(railgunReload);
        ForgeRegistries.SOUND_EVENTS.register(agitoRailgunLow);
        ForgeRegistries.SOUND_EVENTS.register(rocketFire);
        ForgeRegistries.SOUND_EVENTS.register(laserbulletShoot);
        ForgeRegistries.SOUND_EVENTS.register(extendReachSpear);
        ForgeRegistries.SOUND_EVENTS.register(plasmaCharge);
    }
}
