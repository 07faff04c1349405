/* Stand-in for Minecraft 1.12.2: the six block faces. */
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int x;
    private final int y;
    private final int z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_82601_c() { return x; }

    public int func_96559_d() { return y; }

    public int func_82599_e() { return z; }

    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public Axis func_176740_k() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    /** The horizontal facing for a quarter index: 0 south, 1 west, 2 north, 3 east. */
    public static EnumFacing func_176731_b(int index) {
        return HORIZONTALS[Math.abs(index % 4)];
    }

    /** The horizontal facing of a yaw in degrees. */
    public static EnumFacing func_176733_a(double yaw) {
        return func_176731_b((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
    }

    public enum Axis { X, Y, Z }
}
