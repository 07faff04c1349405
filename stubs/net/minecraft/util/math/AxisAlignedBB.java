/* Stand-in for Minecraft 1.12.2: an axis-aligned box. */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /** Grows the box by the given amounts on both sides of each axis. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186662_g(double value) { return func_72314_b(value, value, value); }

    /** Extends the box on the side each amount's sign points to. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
                && field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    /** Where the segment from start to end first enters the box, or null (slab method). */
    public RayTraceResult func_72327_a(Vec3d start, Vec3d end) {
        double[] min = {field_72340_a, field_72338_b, field_72339_c};
        double[] max = {field_72336_d, field_72337_e, field_72334_f};
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        double tNear = 0.0D, tFar = 1.0D;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (from[i] < min[i] || from[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - from[i]) / d[i], t2 = (max[i] - from[i]) / d[i];
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > tNear) { tNear = t1; axis = i; }
            tFar = Math.min(tFar, t2);
            if (tNear > tFar) return null;
        }
        EnumFacing side = axis == 0 ? (d[0] > 0 ? EnumFacing.WEST : EnumFacing.EAST)
                : axis == 1 ? (d[1] > 0 ? EnumFacing.DOWN : EnumFacing.UP)
                : (d[2] > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH);
        // A start inside or on the box gives the start itself, with a side taken from the z
        // direction; Minecraft reports where the segment leaves, or null.
        Vec3d hit = new Vec3d(from[0] + d[0] * tNear, from[1] + d[1] * tNear, from[2] + d[2] * tNear);
        // The position is the floored hit point; Minecraft's intercept leaves it at the origin.
        return new RayTraceResult(RayTraceResult.Type.BLOCK, hit, side, new BlockPos(hit));
    }
}
