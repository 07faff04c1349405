/* Stand-in for Minecraft Forge 1.12.2: a player starts drawing a bow; a listener may cancel with its own result. */
package net.minecraftforge.event.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class ArrowNockEvent extends Event {
    private ActionResult<ItemStack> action;

    public ActionResult<ItemStack> getAction() { return action; }

    public void setAction(ActionResult<ItemStack> action) { this.action = action; }
}
