/* Stand-in for Minecraft 1.12.2: the "entered a block" advancement trigger (the stand-in host has no advancements to grant). */
package net.minecraft.advancements.critereon;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;

public class EnterBlockTrigger {
    public void func_192193_a(EntityPlayerMP player, IBlockState state) {
    }
}
