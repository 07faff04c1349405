/* Stand-in for Minecraft Forge 1.12.2: the logical sides. */
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    /**
     * There is no isClient here, unlike Forge.
     */
    public boolean isServer() { return this == SERVER; }
}
