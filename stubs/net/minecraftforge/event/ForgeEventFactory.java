/* Stand-in for Minecraft Forge 1.12.2: posts the bow events. */
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ForgeEventFactory {
    /** Null lets the draw go on; a listener that cancels answers with its own result. */
    public static ActionResult<ItemStack> onArrowNock(ItemStack item, World world, EntityPlayer player, EnumHand hand, boolean hasAmmo) {
        // Listeners get none of these arguments, unlike Forge's events.
        ArrowNockEvent event = new ArrowNockEvent();
        return MinecraftForge.EVENT_BUS.post(event) ? event.getAction() : null;
    }

    /** The charge to use, or -1 when a listener canceled the shot. */
    public static int onArrowLoose(ItemStack stack, World world, EntityPlayer player, int charge, boolean hasAmmo) {
        ArrowLooseEvent event = new ArrowLooseEvent(charge);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getCharge();
    }
}
