package jp.zenranor.advancedelectrictools.entities;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The Heat Lance's thrown lance. It hits like an arrow (damage, knockback and fire come from
 * the arrow) and cannot be picked up.
 */
public class EntityIYExtendedReach extends EntityArrow {

    public EntityIYExtendedReach(World world) {
        super(world);
        // Set in both constructors, so neither way of building the lance allows pickup.
        this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    }

    public EntityIYExtendedReach(World world, EntityLivingBase thrower) {
        super(world, thrower);
        this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    }

    @Override
    protected ItemStack func_184550_j() {
        // The pickup stack is empty, so there is nothing to collect.
        return ItemStack.field_190927_a;
    }
}
