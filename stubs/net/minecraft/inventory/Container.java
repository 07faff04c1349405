/* Stand-in for Minecraft 1.12.2: an open inventory screen. */
package net.minecraft.inventory;

public class Container {
    /** Sends changed slots to the client; the stand-in host has none. */
    public void func_75142_b() {
    }
}
