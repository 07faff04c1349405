/* Stand-in for Minecraft 1.12.2: an enchantment, known by its id. */
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
    private final int id;
    private final String name;
    public final EnumEnchantmentType field_77351_y;

    /**
     * Registers itself under the given id; Minecraft's ids come from the enchantment registry
     * instead.
     */
    public Enchantment(int id, String name, EnumEnchantmentType type) {
        this.id = id;
        this.name = name;
        this.field_77351_y = type;
        BY_ID.put(id, this);
    }

    public static Enchantment func_185262_c(int id) { return BY_ID.get(id); }

    public static int func_185258_b(Enchantment enchantment) { return enchantment.id; }

    @Override
    public String toString() { return name; }
}
