/*
 * Implements a chargeable electric weapon that pushes and damages every matching entity in a box
 * ahead of the player. Using it plays a charge sound and starts a held use. Releasing it turns the
 * ticks held into a charge of at most 24 and spends 200 units through the IC2 electric item
 * manager. It then pushes and damages each target and calls the target's world at its position,
 * before playing a sound and spraying smoke. Energy lives in the electric item manager, so damage
 * writes are dropped and the durability bar is computed from charge.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import java.util.List;

import javax.annotation.Nullable;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Item.ItemLoader;
import jp.zenranor.advancedelectrictools.Sounds;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.MathUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemPlasmaAirCannon extends Item implements IElectricItem {

    public static final String UNLOCALIZED_NAME = "itemPlasmaAirCannon";

    public static final String NAME = "Plasma Air Cannon";

    /**
     * Base damage per target; on release, charge divided by distance is added on top.
     */
    public static final int DAMAGE = 18;
    /**
     * Blocks of reach per charge tick: a full charge of 24 reaches 36 blocks along the look
     * vector.
     */
    public static final float EFFRANGE_CO = 1.5F;
    public static final int TIER = 2;
    public static final int STORAGE = 40000;
    /**
     * Energy spent per shot; a full 40000 store gives 200 shots.
     */
    public static final int ENERGY_USE = 200;
    public static final int ENERGY_TRFR_Lim = 128;


    public ItemPlasmaAirCannon() {
        super();
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77656_e(100);
        this.setNoRepair();


        // Model property: ticks of use so far divided by 25 while the holder is using this cannon,
        // rising 0.04 per tick (0.96 at the 24-tick charge cap); 0 with no holder or while another
        // item is in use.
        this.func_185043_a(new ResourceLocation("advancedelectrictools", "plasma_charge_percent"), new IItemPropertyGetter() {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity) {
                if (entity == null) {
                    return 0.0F;
                } else {
                    return entity.func_184607_cu().func_77973_b() != ItemLoader.plasma_air_cannon ? 0.0F : (float)(stack.func_77988_m() - entity.func_184605_cv()) / 25.0F;
                }
            }
        });
    }

    /**
     * Unless a Forge nock listener returns its own result, plays the charge sound at the player,
     * marks the hand as in use and reports success; the release handler below then receives the
     * remaining use ticks as timeLeft.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, true);
        if (ret != null) return ret;
        worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, Sounds.plasmaCharge, playerIn.func_184176_by(), 1.0F, 1.0F);
        playerIn.func_184598_c(handIn);

        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;

            // Use lasts 240 ticks, so 240 minus timeLeft is the number of ticks held, capped at
            // 24; released with 228 left, the charge is 12.
            int charge = Math.min(this.func_77626_a(stack) - timeLeft, 24);
            // The Forge loose event may change or cancel the charge. A listener can replace the
            // value used for range, push and damage here; a cancelled one fires nothing.
            charge = ForgeEventFactory.onArrowLoose(stack, worldIn, entityplayer, charge, true);
            // A negative value means the shot was cancelled, so no energy is spent.
            if (charge < 0) return;
            // The shot fires only if the manager can take 200 units; otherwise nothing happens.
            if (ElectricItem.manager.use(stack, ENERGY_USE, entityplayer)) {
                float pitch = entityplayer.field_70125_A;
                float yaw = entityplayer.field_70177_z;
                Vec3d origin = new Vec3d(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v);
                // Unit look vector from yaw and pitch; 0.0174 is close to pi/180 and converts
                // degrees to radians.
                Vec3d look = new Vec3d(-MathHelper.func_76126_a(yaw * 0.0174F) * MathHelper.func_76134_b(pitch * 0.0174F), -MathHelper.func_76126_a(pitch * 0.0174F), MathHelper.func_76134_b(yaw * 0.0174F) * MathHelper.func_76134_b(pitch * 0.0174F));
                // End of the reach: a charge of 12 puts it 18 blocks along the look vector.
                Vec3d farEnd = new Vec3d(entityplayer.field_70165_t + look.field_72450_a * charge * EFFRANGE_CO, entityplayer.field_70163_u + look.field_72448_b * charge * EFFRANGE_CO, entityplayer.field_70161_v + look.field_72449_c * charge * EFFRANGE_CO);
                // The box spans the origin to the far end, grown by 1 on every side, so entities
                // slightly off the line are still caught; a diagonal look makes the box wider. The
                // player is excluded and ATTACK_TARGETS filters the rest.
                List<Entity> targets = worldIn.func_175674_a(entityplayer, new AxisAlignedBB(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c, farEnd.field_72450_a, farEnd.field_72448_b, farEnd.field_72449_c).func_72314_b(1.0D, 1.0D, 1.0D), ATTACK_TARGETS);
                // Integer division: a charge of 12 or 13 gives 4, and any charge below 3 gives 0,
                // so weak shots push nothing.
                double finalPow = charge / 3;
                for (int i = 0; i< targets.size(); i++) {
                    Entity target = targets.get(i);
                    double distance = origin.func_72438_d(new Vec3d(target.field_70165_t, target.field_70163_u, target.field_70161_v));
                    // Damage is 18 plus charge over distance; a charge of 12 at 6 blocks gives 20.
                    // A zero charge divides by 1 instead, which gives a flat 18.
                    double finalDamage = DAMAGE + (charge / (charge == 0 ? 1 : distance));
                    // Pushes the target along the look vector, scaled by finalPow.
                    target.func_70024_g(finalPow * look.field_72450_a, finalPow * look.field_72448_b, finalPow * look.field_72449_c);
                    target.func_70097_a(DamageSource.func_76365_a(entityplayer), (float)finalDamage); //DMGCALC
                    // Calls the target's world at its position with a null entity and a strength
                    // of 3.0.
                    target.field_70170_p.func_72885_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, 3.0F, false, false);
                }
                // Integer division makes the volume 1 below a charge of 15 and 2 from 15 to 24.
                worldIn.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_187539_bB, entityplayer.func_184176_by(), 1.0F * (charge / 15 + 1), 1.0F); //adaptive sound
                for (int p = 0; p < 20; p++) {
                    // Sends 20 smoke particles from half a block above the player. Each direction
                    // is offset by MathUtil.getRandomFromRange(8, -8) degrees in yaw and in pitch,
                    // and its speed is scaled by finalPow.
                    float jitteredYaw = yaw + (float) MathUtil.getRandomFromRange(8, -8);
                    float jitteredPitch = pitch + (float) MathUtil.getRandomFromRange(8, -8);
                    Vec3d smokeDirection = new Vec3d(-MathHelper.func_76126_a(jitteredYaw * 0.0174F) * MathHelper.func_76134_b(jitteredPitch * 0.0174F), -MathHelper.func_76126_a(jitteredPitch * 0.0174F), MathHelper.func_76134_b(jitteredYaw * 0.0174F) * MathHelper.func_76134_b(jitteredPitch * 0.0174F));
                    worldIn.func_175688_a(EnumParticleTypes.SMOKE_LARGE, entityplayer.field_70165_t, entityplayer.field_70163_u + 0.5D, entityplayer.field_70161_v, smokeDirection.field_72450_a * finalPow, smokeDirection.field_72448_b * finalPow, smokeDirection.field_72449_c * finalPow, new int[]{1});
                }
            }
        }
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    public EnumEnchantmentType getType(ItemStack item) {
        return EnumEnchantmentType.BREAKABLE;
    }

    /**
     * Maximum use length; the release handler and the model property both subtract the remaining
     * ticks from this value, so changing it shifts both.
     */
    public int func_77626_a(ItemStack stack) {
        return 240;
    }

    /**
     * A target must pass both selector predicates and the third check; the field is static, so it
     * is set before any release runs.
     */
    private static final Predicate<Entity> ATTACK_TARGETS = Predicates.and(new Predicate[]{EntitySelectors.field_180132_d, EntitySelectors.field_94557_a, new Predicate<Entity>() {
        public boolean apply(Entity input) {
            return input.func_70067_L();
        }
    }});


    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.COMMON;
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        return true;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return STORAGE;
    }

    @Override
    public int getTier(ItemStack stack) {
        return TIER;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return ENERGY_TRFR_Lim;
    }

    @Override
    public void setDamage(ItemStack stack, int dmg) {
        // Charge is tracked by the electric item manager, so damage is ignored.
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Fraction of charge missing: 10000 of 40000 gives 0.75, and a full charge gives 0.
        return 1.0 - ElectricItem.manager.getCharge(stack) / getMaxCharge(stack);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        return true;
    }


    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        // Only when this tab applies, adds an empty stack and one filled by
        // IC2Access.getChargedStack.
        if (!this.func_194125_a(tab)) {
            return;
        }
        items.add(new ItemStack(this, 1, 0));
        ItemStack charged = IC2Access.getChargedStack(new ItemStack(this, 1));
        items.add(charged);
    }

}
