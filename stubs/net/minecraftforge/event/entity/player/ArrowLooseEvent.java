/* Stand-in for Minecraft Forge 1.12.2: a player releases a drawn bow; listeners may change the charge or cancel. */
package net.minecraftforge.event.entity.player;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class ArrowLooseEvent extends Event {
    private int charge;

    public ArrowLooseEvent(int charge) {
        this.charge = charge;
    }

    public int getCharge() { return charge; }

    public void setCharge(int charge) { this.charge = charge; }
}
