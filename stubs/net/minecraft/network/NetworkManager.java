/* Stand-in for Minecraft 1.12.2: a player's connection, open until closed. */
package net.minecraft.network;

import net.minecraft.util.text.ITextComponent;

public class NetworkManager {
    private boolean open = true;

    public boolean func_150724_d() { return open; }

    public void func_150718_a(ITextComponent reason) { open = false; }
}
