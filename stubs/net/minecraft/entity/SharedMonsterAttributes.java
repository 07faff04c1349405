/* Stand-in for Minecraft 1.12.2: the shared attributes. */
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/**
 * Unlike Minecraft's, these attributes have no value bounds.
 */
public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D);
    public static final IAttribute field_111264_e = new RangedAttribute("generic.attackDamage", 2.0D);
    public static final IAttribute field_188790_f = new RangedAttribute("generic.attackSpeed", 4.0D);
}
