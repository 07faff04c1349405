/* Stand-in for Minecraft 1.12.2: an entity's synced values by key; a key is registered once before use. */
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<Class<?>, Integer>();
    private final Map<DataParameter<?>, Object> entries = new HashMap<DataParameter<?>, Object>();

    public static synchronized <T> DataParameter<T> func_187226_a(Class<?> cls, DataSerializer<T> serializer) {
        // Counts from 1 per class without continuing the superclass's ids or capping at 254,
        // unlike Minecraft.
        int id = NEXT_ID.merge(cls, 1, Integer::sum);
        return new DataParameter<T>(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a());
        entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Unregistered data parameter " + key.func_187155_a());
        return (T) entries.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        entries.put(key, value);
    }
}
