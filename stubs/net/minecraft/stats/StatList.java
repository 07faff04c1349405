/* Stand-in for Minecraft 1.12.2: the per-item and per-block statistics, one each. */
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class StatList {
    private static final Map<Object, StatBase> STATS = new HashMap<Object, StatBase>();

    public static StatBase func_188057_b(Item item) {
        return STATS.computeIfAbsent(item, k -> new StatBase("stat.useItem." + item.getRegistryName()));
    }

    public static StatBase func_188055_a(Block block) {
        // Never null here; Minecraft has none for some blocks.
        return STATS.computeIfAbsent(block, k -> new StatBase("stat.mineBlock." + block));
    }
}
