/* Stand-in for Minecraft 1.12.2: the advancement triggers the mod fires. */
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.EnterBlockTrigger;
import net.minecraft.advancements.critereon.PlacedBlockTrigger;

public class CriteriaTriggers {
    public static final EnterBlockTrigger field_192124_d = new EnterBlockTrigger();
    public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();
}
