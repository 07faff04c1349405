/* Stand-in for Minecraft 1.12.2: a player with inventory, capabilities, fishing hook, stats and the chat lines received. */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71069_bz = new Container();
    public EntityFishHook field_71104_cf;
    public final List<ITextComponent> chat = new ArrayList<ITextComponent>();
    public final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();
    protected boolean field_71083_bS;

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        if (slot == EntityEquipmentSlot.MAINHAND) return field_71071_by.func_70448_g();
        if (slot == EntityEquipmentSlot.OFFHAND) return field_71071_by.field_184439_c.get(0);
        return super.func_184582_a(slot);
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == EntityEquipmentSlot.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else super.func_184201_a(slot, stack);
    }

    /**
     * Always 1.62 here; Minecraft lowers the eye height while sneaking or sleeping.
     */
    @Override
    public float func_70047_e() { return 1.62F; }

    public void func_145747_a(ITextComponent message) { chat.add(message); }

    public void func_71029_a(StatBase stat) { stats.merge(stat, 1, Integer::sum); }

    /**
     * Only the edit capability decides here; position, face and stack are ignored, unlike
     * Minecraft's adventure-mode checks.
     */
    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) { return field_71075_bZ.field_75099_e; }

    /**
     * Always false here, whereas in Minecraft each player kind reports its own game mode.
     */
    public boolean func_175149_v() { return false; }

    public boolean func_70608_bn() { return field_71083_bS; }

    public void func_184810_cG() {
        double dx = -MathHelper.func_76126_a(field_70177_z * 0.017453292F), dz = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
        if (field_70170_p instanceof WorldServer) {
            ((WorldServer) field_70170_p).func_175739_a(EnumParticleTypes.SWEEP_ATTACK, field_70165_t + dx, field_70163_u + field_70131_O * 0.5D, field_70161_v + dz, 0, dx, 0.0D, dz, 0.0D);
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71071_by.func_70429_k();
    }
}
