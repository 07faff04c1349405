/* Stand-in for Minecraft Forge 1.12.2: a registered entity type. */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * The entity class is ignored here; Forge keeps it.
 */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    private final String name;

    public EntityEntry(Class<? extends Entity> cls, String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
