/* Stand-in for IndustrialCraft 2: which of IC2's keys each player holds; the host (the client's key presses) sets them. */
package ic2.core.util;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class Keyboard {
    public enum Key { ModeSwitch, Alt, Boost }

    private final Map<EntityPlayer, Set<Key>> held = new WeakHashMap<EntityPlayer, Set<Key>>();

    public void setKeyDown(EntityPlayer player, Key key, boolean down) {
        Set<Key> keys = held.computeIfAbsent(player, p -> EnumSet.noneOf(Key.class));
        if (down) keys.add(key);
        else keys.remove(key);
    }

    private boolean isKeyDown(EntityPlayer player, Key key) {
        Set<Key> keys = held.get(player);
        return keys != null && keys.contains(key);
    }

    public boolean isModeSwitchKeyDown(EntityPlayer player) { return isKeyDown(player, Key.ModeSwitch); }

    public boolean isAltKeyDown(EntityPlayer player) { return isKeyDown(player, Key.Alt); }

    public boolean isBoostKeyDown(EntityPlayer player) { return isKeyDown(player, Key.Boost); }
}
