package jp.zenranor.advancedelectrictools;

import example.Start;
import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.util.Keyboard;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.Before;

/**
 * The shared fixture: the mod loaded through its start, a server world and a player standing at
 * (0.5, 64, 0.5) looking along +z (yaw 0, pitch 0), eyes at y 65.62.
 */
public abstract class ModTestBase {
    protected WorldServer world;
    protected EntityPlayerMP player;

    @Before
    public void setUpWorld() {
        Start.load();
        // Side is told apart by thread name. rightClickOnClient renames the thread, so every test
        // resets it here.
        Thread.currentThread().setName("Server thread");
        world = new WorldServer();
        player = new EntityPlayerMP(world);
        // Yaw 0 and pitch 0 face +z, so targets placed at larger z are straight ahead.
        player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        world.func_72838_d(player);
    }

    /** Puts a new stack of the item in the main hand, fully charged or empty. */
    protected ItemStack hold(Item item, boolean charged) {
        ItemStack stack = new ItemStack(item);
        // An infinite amount at the highest tier fills the stack to its max charge.
        if (charged) ElectricItem.manager.charge(stack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, false);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    /** Sets the held stack's charge to exactly amount EU. */
    protected void setCharge(ItemStack stack, double amount) {
        // Drains the whole current charge first, then charges up to amount.
        ElectricItem.manager.use(stack, charge(stack), player);
        ElectricItem.manager.charge(stack, amount, Integer.MAX_VALUE, true, false);
    }

    protected double charge(ItemStack stack) {
        return ElectricItem.manager.getCharge(stack);
    }

    protected void press(Keyboard.Key key, boolean down) {
        IC2.keyboard.setKeyDown(player, key, down);
    }

    protected ActionResult<ItemStack> rightClick() {
        return player.func_184614_ca().func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
    }

    /** The same click as the client runs it: on the client thread, in a client world, which it returns. */
    protected World rightClickOnClient() {
        Thread.currentThread().setName("Client thread");
        World client = new World(true) {};
        player.func_184614_ca().func_77973_b().func_77659_a(client, player, EnumHand.MAIN_HAND);
        return client;
    }

    protected EnumActionResult useOn(BlockPos pos, EnumFacing facing) {
        // Clicks the centre of the given face.
        return player.func_184614_ca().func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, facing, 0.5F, 0.5F, 0.5F);
    }

    protected String lastChat() {
        // Returns null when the player has received no chat.
        return player.chat.isEmpty() ? null : player.chat.get(player.chat.size() - 1).func_150260_c();
    }

    protected void set(BlockPos pos, Block block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    protected Block block(BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c();
    }

    /** A plain mob with 1000 health, spawned at the position. */
    protected EntityLiving mob(double x, double y, double z) {
        EntityLiving mob = new EntityLiving(world) {};
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1000.0D);
        mob.func_70606_j(1000.0F);
        mob.func_70012_b(x, y, z, 0.0F, 0.0F);
        world.func_72838_d(mob);
        return mob;
    }

    /** Runs the world's entity ticks n times. */
    protected void tick(int n) {
        // Each iteration is one world entity update.
        for (int i = 0; i < n; i++) world.func_72939_s();
    }
}
