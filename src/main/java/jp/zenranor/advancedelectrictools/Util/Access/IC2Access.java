package jp.zenranor.advancedelectrictools.Util.Access;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * The mod's access to IC2 (keys, charging) and the few world helpers the tools share.
 */
public class IC2Access {

    public static IC2Access instance = new IC2Access();

    /**
     * True on the server side, where the game state is simulated.
     */
    public static boolean isSimulating() {
        // The side is taken from the calling thread, not from any world, so call this from the
        // thread being asked about.
        return FMLCommonHandler.instance().getEffectiveSide().isServer();
    }

    /**
     * Asks IC2's keyboard whether the player holds the named key: "ModeSwitch", "Alt" or "Boost".
     * Any other name reads as not held.
     */
    public boolean isKeyDown(String key, EntityPlayer player) {
        // The names are case-sensitive. A misspelled name reads as not held, with no error.
        switch (key) {
            case "ModeSwitch":
                return IC2.keyboard.isModeSwitchKeyDown(player);
            case "Alt":
                return IC2.keyboard.isAltKeyDown(player);
            case "Boost":
                return IC2.keyboard.isBoostKeyDown(player);
            default:
                return false;
        }
    }

    public static void messagePlayer(EntityPlayer player, TextFormatting colour, String text) {
        ITextComponent msg = new TextComponentString(text);
        msg.func_150256_b().func_150238_a(colour);
        player.func_145747_a(msg);
    }

    /**
     * Traces the look of the entity through blocks, from its eyes, up to range blocks. Never
     * returns null: with nothing hit the result is a MISS at the far end of the ray.
     */
    public static RayTraceResult rayTrace(World world, EntityLivingBase player, boolean liquids, double range) {
        Vec3d eyes = player.func_174824_e(1.0F);
        Vec3d look = player.func_70676_i(1.0F);
        Vec3d end = eyes.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
        RayTraceResult result = world.func_147447_a(eyes, end, liquids, !liquids, false);
        if (result == null) {
            // With nothing hit, the result points at the block containing the ray's end, with UP
            // as its side. Example: eyes at (0.5, 65.6, 0.5), looking north, range 5: the end is
            // (0.5, 65.6, -4.5), in block (0, 65, -5).
            return new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
        }
        return result;
    }

    /**
     * The nearest collidable entity, other than the source, whose box the look ray crosses within
     * range; null when there is none. Blocks do not stop this ray.
     */
    public static RayTraceResult rayTraceEntities(World world, EntityLivingBase source, double range) {
        Vec3d eyes = source.func_174824_e(1.0F);
        Vec3d look = source.func_70676_i(1.0F);
        Vec3d end = eyes.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
        // The source's box is stretched along the look by range, then grown by 1 in every
        // direction, so the search area holds the whole ray.
        AxisAlignedBB area = source.func_174813_aQ().func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range).func_186662_g(1.0D);
        List<Entity> candidates = world.func_72839_b(source, area);

        Entity nearest = null;
        Vec3d nearestHit = null;
        // Starting at range drops any hit farther than range. Because the test is <=, of two
        // entities at equal distance the later one in the list wins.
        double nearestDistance = range;
        for (Entity entity : candidates) {
            if (!entity.func_70067_L()) {
                continue;
            }
            RayTraceResult intercept = entity.func_174813_aQ().func_72327_a(eyes, end);
            if (intercept == null) {
                continue;
            }
            double distance = eyes.func_72438_d(intercept.field_72307_f);
            if (distance <= nearestDistance) {
                nearest = entity;
                nearestHit = intercept.field_72307_f;
                nearestDistance = distance;
            }
        }
        return nearest == null ? null : new RayTraceResult(nearest, nearestHit);
    }

    /**
     * Fills the stack to its maximum charge and returns the same stack.
     */
    public static ItemStack getChargedStack(ItemStack stack) {
        // An unbounded amount and the highest tier mean no limit caps the charge. true ignores the
        // transfer limit, and false makes this a real charge rather than a simulation.
        ElectricItem.manager.charge(stack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, false);
        return stack;
    }

    /**
     * True when the block counts one of the stack's tool classes as effective on it.
     */
    public static boolean isToolEffective(IBlockState state, ItemStack stack) {
        // A stack with no tool classes is never effective.
        for (String toolClass : stack.func_77973_b().getToolClasses(stack)) {
            if (state.func_177230_c().isToolEffective(toolClass, state)) {
                return true;
            }
        }
        return false;
    }
}
