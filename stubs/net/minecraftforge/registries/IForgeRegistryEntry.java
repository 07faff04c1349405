/* Stand-in for Minecraft Forge 1.12.2: something a registry holds under a name. */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
            registryName = name;
            return (T) this;
        }

        /**
         * Parses the name as given; Forge prefixes the active mod's id when none is written.
         */
        public final T setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
