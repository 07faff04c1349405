package jp.zenranor.advancedelectrictools.Item.tool.electric;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Base of the mod's chainsaws: finds the logs of a tree for the tree-cutting mode.
 */
public abstract class AdvancedChainsaw extends ItemAxe {

    public AdvancedChainsaw() {
        super(Item.ToolMaterial.DIAMOND);
        this.func_77637_a(AdvancedElectricTools.creativeTab);
    }

    /**
     * Every log connected to the origin through any of the 26 neighbours, edges and corners
     * included. The origin itself is never in the set, since the normal break takes it.
     */
    public Set<BlockPos> getTargetBlocks(World world, BlockPos origin, EntityPlayer player) {
        Set<BlockPos> logs = new HashSet<BlockPos>();
        Set<BlockPos> visited = new HashSet<BlockPos>();
        Deque<BlockPos> queue = new ArrayDeque<BlockPos>();
        // The origin is marked as visited before the search starts, so it never enters logs, even
        // when it is a log itself.
        visited.add(origin);
        queue.add(origin);

        // A breadth-first search with no size limit: any connected body of wood, however large, is
        // collected whole.
        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos next = current.func_177982_a(dx, dy, dz);
                        // Positions that are not wood are marked as visited too, so each position
                        // is tested at most once.
                        if (!visited.add(next)) continue;
                        if (world.func_180495_p(next).func_177230_c().isWood(world, next)) {
                            logs.add(next);
                            queue.add(next);
                        }
                    }
                }
            }
        }
        return logs;
    }
}
