/* Stand-in for Minecraft Forge 1.12.2: an entity teleports, ender-style; listeners may move the target or cancel. */
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class EnderTeleportEvent extends Event {
    private double targetX;
    private double targetY;
    private double targetZ;

    /**
     * Drops the entity and attack damage, which Forge's event keeps and exposes to listeners.
     */
    public EnderTeleportEvent(EntityLivingBase entity, double targetX, double targetY, double targetZ, float attackDamage) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
    }

    public double getTargetX() { return targetX; }

    public double getTargetY() { return targetY; }

    public double getTargetZ() { return targetZ; }

    public void setTargetX(double targetX) { this.targetX = targetX; }

    public void setTargetY(double targetY) { this.targetY = targetY; }

    public void setTargetZ(double targetZ) { this.targetZ = targetZ; }
}
