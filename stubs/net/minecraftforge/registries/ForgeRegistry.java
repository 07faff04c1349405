/* Stand-in for Minecraft Forge 1.12.2: a registry kept in insertion order; a name is taken once. */
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Assigns no numeric IDs, unlike Forge.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("Can't register an entry without a name: " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("Name already registered: " + name);
        entries.put(name, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

    /**
     * Unknown keys give null here; Forge returns the registry default, such as air for items.
     */
    @Override
    public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

    @Override
    public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(entries.values()); }
}
