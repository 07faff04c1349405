/* Stand-in for Minecraft Forge 1.12.2: registers a mod's entity type; an entity needs a (World) constructor. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Ignores the id, mod, tracking and velocity arguments, which Forge keeps for entity tracking.
 */
public class EntityRegistry {
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
            int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        try {
            entityClass.getConstructor(World.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(entityClass + " has no (World) constructor", e);
        }
        ForgeRegistries.ENTITIES.register(new EntityEntry(entityClass, entityName).setRegistryName(registryName));
    }
}
