/* Stand-in for Minecraft 1.12.2: the server's handler of a player's connection. */
package net.minecraft.network;

public class NetHandlerPlayServer {
    private final NetworkManager netManager = new NetworkManager();

    public NetworkManager func_147362_b() { return netManager; }
}
