/* Stand-in for Minecraft Forge 1.12.2: the base of Forge's fluid blocks. */
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block {
    protected BlockFluidBase(Material material) {
        super(material);
    }
}
