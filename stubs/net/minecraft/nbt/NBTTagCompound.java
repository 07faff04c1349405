/* Stand-in for Minecraft 1.12.2: a compound tag keeping named values. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_82580_o(String key) { values.remove(key); }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public void func_74772_a(String key, long value) { values.put(key, value); }

    public void func_74777_a(String key, short value) { values.put(key, value); }

    public void func_74780_a(String key, double value) { values.put(key, value); }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public long func_74763_f(String key) { return number(key).longValue(); }

    public short func_74765_d(String key) { return number(key).shortValue(); }

    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }

    /**
     * The type argument is ignored here; Minecraft returns an empty list when the stored list
     * holds another tag type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            copy.values.put(e.getKey(), e.getValue() instanceof NBTBase ? ((NBTBase) e.getValue()).func_74737_b() : e.getValue());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagCompound && values.equals(((NBTTagCompound) o).values); }

    @Override
    public int hashCode() { return values.hashCode(); }
}
