/* Stand-in for Minecraft Forge 1.12.2: a player starts drawing a bow; a listener may cancel with its own result. */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class ArrowNockEvent extends Event {
    private final EntityPlayer player;
    private final ItemStack bow;
    private final EnumHand hand;
    private final World world;
    private final boolean hasAmmo;
    private ActionResult<ItemStack> action;

    public ArrowNockEvent(EntityPlayer player, ItemStack bow, EnumHand hand, World world, boolean hasAmmo) {
        this.player = player;
        this.bow = bow;
        this.hand = hand;
        this.world = world;
        this.hasAmmo = hasAmmo;
    }

    public EntityPlayer getEntityPlayer() { return player; }

    public ItemStack getBow() { return bow; }

    public EnumHand getHand() { return hand; }

    public World getWorld() { return world; }

    public boolean hasAmmo() { return hasAmmo; }

    public ActionResult<ItemStack> getAction() { return action; }

    public void setAction(ActionResult<ItemStack> action) { this.action = action; }
}
