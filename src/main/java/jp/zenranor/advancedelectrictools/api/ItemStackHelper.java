package jp.zenranor.advancedelectrictools.api;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {

    /**
     * The stack's compound, created empty first when the stack has none.
     */
    public static NBTTagCompound getOrCreateCompound(ItemStack stack) {
        // The compound returned belongs to the stack, so changes to it go into the stack.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }


    /**
     * True when the inventory has an empty slot, or a slot holding the same item, metadata and tag
     * that is not yet full.
     */
    public static boolean hasSpace(NonNullList<ItemStack> inventory, ItemStack stack) {
        for (ItemStack slot : inventory) {
            // An empty slot counts as space whatever the stack is.
            if (slot.func_190926_b()) {
                return true;
            }
            // The slot needs room for at least one more item, not for the whole stack. A slot
            // holding 63 of 64 counts as space even for a stack of 10.
            if (slot.func_77973_b() == stack.func_77973_b() && slot.func_77960_j() == stack.func_77960_j()
                    && ItemStack.func_77970_a(slot, stack) && slot.func_190916_E() < slot.func_77976_d()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the entity moving straight toward the point, at up to 0.3 blocks per tick; closer than
     * that it moves just the remaining distance.
     */
    public static void gravitateEntityTowards(Entity entity, double x, double y, double z) {
        double dx = x - entity.field_70165_t;
        double dy = y - entity.field_70163_u;
        double dz = z - entity.field_70161_v;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Closer than 0.0001 blocks, motion is left unchanged, which keeps the division below away
        // from near-zero.
        if (distance < 1.0E-4D) {
            return;
        }
        // Example: a point 3 blocks away gives a factor of 0.1 and a motion length of 0.3. A point
        // 0.2 blocks away gives a factor of 1, so the entity moves exactly 0.2.
        double speed = Math.min(0.3D, distance) / distance;
        entity.field_70159_w = dx * speed;
        entity.field_70181_x = dy * speed;
        entity.field_70179_y = dz * speed;
    }
}
