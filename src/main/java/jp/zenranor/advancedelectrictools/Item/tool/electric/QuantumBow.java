/*
 * Implements an energy-powered bow item with ten firing modes, kept as an integer under "Mode" in
 * the stack's compound. A right-click does one of three things: it cycles the mode, reports the
 * mode, or starts a draw when the subclass's canUse accepts the mode's CHARGE cost. While a draw
 * is held, onUsingTick can end it early for the rapid and boosted modes. On release, func_77615_a
 * turns the draw time into a power through getArrowVelocity. On the server only, it then builds
 * one EntityTechArrow (plus eight or four extras in the spread modes) with mode-dependent damage,
 * knockback, fire and special flags, charges energy through discharge, and spawns the arrows.
 * Energy storage is left to subclasses through the abstract discharge and canUse.
 */
package jp.zenranor.advancedelectrictools.Item.tool.electric;

import java.util.Random;

import jp.zenranor.advancedelectrictools.AdvancedElectricTools;
import jp.zenranor.advancedelectrictools.Util.Access.IC2Access;
import jp.zenranor.advancedelectrictools.api.ItemStackHelper;
import jp.zenranor.advancedelectrictools.entities.EntityTechArrow;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Abstract because all energy accounting sits behind discharge and canUse. Everything else lives
 * here, and every method reads the mode fresh from the stack instead of holding it in a field.
 */
public abstract class QuantumBow extends ItemBow
{
    /**
     * Read only by getDefaultTier, getDefaultMaxCharge and getDefaultTransferLimit at the end of
     * the class, which return these three values unchanged.
     */
    public static final int TIER = 3;
    public static final int STORAGE = 1000000;
    public static final int ENERGY_TRFR_Lim = 512;
    /**
     * Mode numbers 0 to 9, the values stored under "Mode"; they must stay in
     * step with the order of CHARGE and ModeName.
     */
    static final int NORMAL = 0;
    static final int RAPID = 1;
    static final int SPREAD = 2;
    static final int SNIPER = 3;
    static final int FLAME = 4;
    static final int EXPLOSIVE = 5;
    static final int LIGHTNING = 6;
    static final int SEEKER = 7;
    static final int SPREAD_SEEKER = 8;
    static final int TELEPORT = 9;
    /**
     * Multiplier applied to CHARGE[mode] when Boost is held in SPREAD, EXPLOSIVE, SEEKER or
     * SPREAD_SEEKER. onUsingTick checks canUse against the same product, for example 600 * 3 =
     * 1800 for SPREAD.
     */
    static final int SpModeChargeCo = 3;
    /**
     * Fraction of an arrow's final func_70242_d() value passed to setPenetrationDamage. It is
     * applied after the damage multiplier, so it grows with the mode bonus.
     */
    static final float PenetrationCo = 0.7F;
    /**
     * Energy cost per shot, filled in the static block and indexed directly by the stored mode
     * with no bounds check. It therefore needs an entry for each of the modes 0 to 9.
     */
    static final int[] CHARGE;
    /**
     * Chat labels indexed by mode, used only in the two messages sent from func_77659_a.
     */
    static final String[] ModeName;

    public QuantumBow() {
        this.func_77637_a(AdvancedElectricTools.creativeTab);
        this.func_77664_n();
    }

    /**
     * Does all the firing work when a draw ends. Non-players and a cancelled Forge loose event
     * exit first. The draw time is then scaled per mode and mapped to drawPower, and only where
     * field_72995_K is false are the arrows built, paid for and spawned. The sound and stat calls
     * run whenever drawPower reaches 0.1.
     */
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
        // Base launch multiplier, raised to 5.0 for SNIPER. At the capped power of 1.1 the main
        // arrow leaves at 1.1 * 4.5 = 4.95, or 5.5 for SNIPER, while the spread extras use a fixed
        // 4.4, giving 4.84.
        float velocity = 4.5F;
        if (!(entity instanceof EntityPlayer)){
            return;
        }else{
            // Read again at release, so the mode stored now, not the one at draw start, decides
            // the shot. func_77626_a reads the same entry.
            int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
            EntityPlayer player = (EntityPlayer)entity;
            // Elapsed ticks are the mode's use duration minus the remaining count.
            // ForgeEventFactory.onArrowLoose may replace this number; a negative result ends the
            // method before any energy is spent.
            int drawTicks = this.func_77626_a(stack) - timeLeft;
            drawTicks = ForgeEventFactory.onArrowLoose(stack, world, player, drawTicks, true);
            if (drawTicks < 0) {
                return;
            } else {
                // rapid mode and boosted modes reach full draw much faster
                if (mode == RAPID) {
                    // Three ticks become 27, which getArrowVelocity caps at 1.1. That is the same
                    // point at which onUsingTick ends a rapid draw.
                    drawTicks *= 9;
                } else if (mode == SPREAD || mode == EXPLOSIVE || mode == SEEKER || mode == SPREAD_SEEKER) {
                    if (IC2Access.instance.isKeyDown("Boost",player)) {
                        // With Boost held, two ticks become 40, well past the 22 ticks needed to
                        // reach the cap. This matches the two-tick early release in onUsingTick.
                        drawTicks *= 20;
                    }
                }

                // Worked values: 3 ticks give (0.0225 + 0.3) / 3 = 0.1075, just above the floor;
                // 20 ticks give exactly 1.0; from 22 ticks on the result is capped at 1.1.
                float drawPower = getArrowVelocity(drawTicks);
                // One or two unscaled ticks give about 0.034 or 0.07. The shot is then dropped
                // with no arrow, energy cost, sound or stat.
                if (drawPower < 0.1) {
                    return;
                } else {
                    if (mode == SNIPER) {
                        velocity = 5.0F;
                    }

                    // Arrow creation, discharge and spawning all sit inside this check. The other
                    // side skips straight to the sound and stat calls.
                    if (!world.field_72995_K) {
                        EntityTechArrow arrow = new EntityTechArrow(world, player);
                        arrow.func_184547_a(player, player.field_70125_A, player.field_70177_z, 0.0F, drawPower * velocity, 0.5F);
                        // Exact float equality works because getArrowVelocity returns the literal
                        // 1.1F when capped. Any uncapped power, even the 1.0675 from 21 ticks,
                        // leaves func_70243_d unset.
                        if (drawPower == 1.1F) {
                            arrow.func_70243_d(true);
                        }

                        // Starts from the stack's level for field_185309_u. The mode bonuses below
                        // are added only when func_70241_g() is true; otherwise only RAPID gets
                        // anything.
                        int damageBonus = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
                        // Bonus table when true: SNIPER 54, LIGHTNING 2, SEEKER and SPREAD_SEEKER
                        // 4, TELEPORT 1, and 14 for NORMAL, RAPID, SPREAD, FLAME and EXPLOSIVE.
                        // When false, RAPID gets 3 and every other mode keeps the enchantment
                        // level alone.
                        if (arrow.func_70241_g()) {
                            if (mode == SNIPER) {
                                damageBonus += 54;
                            } else if (mode == LIGHTNING) {
                                damageBonus += 2;
                            } else if (mode != SEEKER && mode != SPREAD_SEEKER) {
                                if (mode == TELEPORT) {
                                    ++damageBonus;
                                } else {
                                    damageBonus += 14;
                                }
                            } else {
                                damageBonus += 4;
                            }
                        } else if (mode == RAPID) {
                            damageBonus += 3;
                        }

                        if (damageBonus > 0) {
                            // Multiplies func_70242_d() by 1 + 0.25 * (damageBonus + 1); for example,
                            // with no enchantment and a bonus of 14 the value becomes 4.75 times the
                            // original.
                            arrow.func_70239_b(arrow.func_70242_d() + arrow.func_70242_d() * 0.25 * (damageBonus + 1));
                        }

                        arrow.setAntiWater(true);
                        // Penetration damage is computed after the multiplier above, so moving
                        // this earlier would change it. A value multiplied by 4.75 ends up with
                        // penetration damage of 4.75 * 0.7 = 3.325 times the original.
                        if (arrow.func_70241_g()) {
                            arrow.setPenetration(true);
                            arrow.setPenetrationDamage((float)arrow.func_70242_d() * PenetrationCo);
                        }

                        // Follows the same pattern as damage: the field_185310_v level, plus 3 for
                        // NORMAL and SEEKER or 50 for SNIPER when func_70241_g() is true. All
                        // other modes keep the plain level.
                        int knockback = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
                        if (arrow.func_70241_g()) {
                            if (mode == NORMAL) {
                                knockback += 3;
                            } else if (mode == SNIPER) {
                                knockback += 50;
                            } else if (mode == SEEKER) {
                                knockback += 3;
                            }
                        }

                        if (knockback > 0) {
                            arrow.func_70240_a(knockback);
                        }

                        // Any level of field_185311_w triggers func_70015_d(200). In FLAME mode,
                        // the block below calls it again on the same arrow with 400.
                        if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                            arrow.func_70015_d(200);
                        }

                        // Mode behaviours also require func_70241_g(). An uncapped draw in FLAME,
                        // EXPLOSIVE, LIGHTNING or a seeker mode therefore fires a plain arrow,
                        // which still pays CHARGE[0] in the switch.
                        if (arrow.func_70241_g()) {
                            if (mode == FLAME) {
                                arrow.func_70015_d(400);
                            } else if (mode == EXPLOSIVE) {
                                // Uses damageBonus after the mode bonus, so an unenchanted explosive
                                // shot gets power 5 + 14 = 19.
                                arrow.setExplosionPower(5 + damageBonus);
                                arrow.setExplosive(true);
                            } else if (mode == LIGHTNING) {
                                // nextInt(5) yields 0 to 4, so setThunderNum receives 5 to 9. A
                                // fresh Random is created for each shot.
                                arrow.setThunderNum(new Random().nextInt(5) + 5);
                                arrow.setThunder(true);
                            } else if (mode == SEEKER || mode == SPREAD_SEEKER) {
                                arrow.setSeeker(true);
                                arrow.setSeekerSpeed(1.5F);
                            }
                        }

                        // The only mode flag not gated on func_70241_g(), matching the TELEPORT
                        // case below, which always charges CHARGE[9].
                        if (mode == TELEPORT) {
                            arrow.setTeleport(true);
                        }

                        // Set before the switch so every mode's main arrow carries it. The extra
                        // arrows set it on themselves.
                        arrow.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                        // Cost rule: a shot with func_70241_g() true pays CHARGE[mode], tripled
                        // with Boost in SPREAD, EXPLOSIVE, SEEKER and SPREAD_SEEKER. Otherwise it
                        // pays CHARGE[0], which is 450, except TELEPORT, which always pays 1000.
                        // Each case discharges once and then spawns the main arrow.
                        switch (mode) {
                            case NORMAL:
                            case RAPID:
                            case SNIPER:
                            case FLAME:
                            case LIGHTNING:
                                if (arrow.func_70241_g()) {
                                    this.discharge(stack, CHARGE[mode], player);
                                } else {
                                    this.discharge(stack, CHARGE[0], player);
                                }

                                world.func_72838_d(arrow);
                                break;
                            case SPREAD:
                                if (arrow.func_70241_g()) {
                                    // Boost is read again here rather than reusing the earlier
                                    // scaling check. A boosted spread shot costs 600 * 3 = 1800.
                                    this.discharge(stack, IC2Access.instance.isKeyDown("Boost",player) ? CHARGE[mode] * SpModeChargeCo : CHARGE[mode], player);
                                } else {
                                    this.discharge(stack, CHARGE[0], player);
                                }

                                world.func_72838_d(arrow);
                                // a fully drawn shot adds eight extra arrows around the aim direction
                                if (arrow.func_70241_g()) {
                                    // The eight offsets (pitch and yaw each -2, 0 or +2, leaving
                                    // out the 0,0 centre held by the main arrow) surround it in a
                                    // square. No extra energy is charged for them: the single
                                    // discharge above pays for all nine arrows.
                                    EntityTechArrow arrow2 = new EntityTechArrow(world, player);
                                    // Extra arrows are offset by 2.0 in field_70125_A and/or
                                    // field_70177_z. They always get func_70243_d(true) whatever the
                                    // draw power, and reuse damageBonus and knockback from the main
                                    // arrow, so they carry its mode bonus.
                                    arrow2.func_184547_a(player, player.field_70125_A + 2.0F, player.field_70177_z, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow2.func_70243_d(true);
                                    arrow2.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow3 = new EntityTechArrow(world, player);
                                    arrow3.func_184547_a(player, player.field_70125_A - 2.0F, player.field_70177_z, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow3.func_70243_d(true);
                                    arrow3.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow4 = new EntityTechArrow(world, player);
                                    arrow4.func_184547_a(player, player.field_70125_A, player.field_70177_z + 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow4.func_70243_d(true);
                                    arrow4.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow5 = new EntityTechArrow(world, player);
                                    arrow5.func_184547_a(player, player.field_70125_A, player.field_70177_z - 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow5.func_70243_d(true);
                                    arrow5.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow6 = new EntityTechArrow(world, player);
                                    arrow6.func_184547_a(player, player.field_70125_A - 2.0F, player.field_70177_z - 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow6.func_70243_d(true);
                                    arrow6.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow7 = new EntityTechArrow(world, player);
                                    arrow7.func_184547_a(player, player.field_70125_A + 2.0F, player.field_70177_z - 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow7.func_70243_d(true);
                                    arrow7.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow8 = new EntityTechArrow(world, player);
                                    arrow8.func_184547_a(player, player.field_70125_A + 2.0F, player.field_70177_z + 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow8.func_70243_d(true);
                                    arrow8.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow9 = new EntityTechArrow(world, player);
                                    arrow9.func_184547_a(player, player.field_70125_A - 2.0F, player.field_70177_z + 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow9.func_70243_d(true);
                                    arrow9.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                                        arrow2.func_70015_d(200);
                                        arrow3.func_70015_d(200);
                                        arrow4.func_70015_d(200);
                                        arrow5.func_70015_d(200);
                                        arrow6.func_70015_d(200);
                                        arrow7.func_70015_d(200);
                                        arrow8.func_70015_d(200);
                                        arrow9.func_70015_d(200);
                                    }

                                    if (knockback > 0) {
                                        arrow2.func_70240_a(knockback);
                                        arrow3.func_70240_a(knockback);
                                        arrow4.func_70240_a(knockback);
                                        arrow5.func_70240_a(knockback);
                                        arrow6.func_70240_a(knockback);
                                        arrow7.func_70240_a(knockback);
                                        arrow8.func_70240_a(knockback);
                                        arrow9.func_70240_a(knockback);
                                    }

                                    // damageBonus already holds the SPREAD bonus of 14, so with no
                                    // enchantment each extra's value is multiplied by 1 + 0.25 *
                                    // 15 = 4.75.
                                    if (damageBonus > 0) {
                                        arrow2.func_70239_b(arrow2.func_70242_d() + arrow2.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow3.func_70239_b(arrow3.func_70242_d() + arrow3.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow4.func_70239_b(arrow4.func_70242_d() + arrow4.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow5.func_70239_b(arrow5.func_70242_d() + arrow5.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow6.func_70239_b(arrow6.func_70242_d() + arrow6.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow7.func_70239_b(arrow7.func_70242_d() + arrow7.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow8.func_70239_b(arrow8.func_70242_d() + arrow8.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow9.func_70239_b(arrow9.func_70242_d() + arrow9.func_70242_d() * 0.25 * (damageBonus + 1));
                                    }

                                    arrow2.setAntiWater(true);
                                    arrow3.setAntiWater(true);
                                    arrow4.setAntiWater(true);
                                    arrow5.setAntiWater(true);
                                    arrow6.setAntiWater(true);
                                    arrow7.setAntiWater(true);
                                    arrow8.setAntiWater(true);
                                    arrow9.setAntiWater(true);
                                    // Extras get penetration without their own func_70241_g()
                                    // check. This whole block only runs when the main arrow's
                                    // check was true, so the result matches the main arrow.
                                    arrow2.setPenetration(true);
                                    arrow2.setPenetrationDamage((float)arrow2.func_70242_d() * PenetrationCo);
                                    arrow3.setPenetration(true);
                                    arrow3.setPenetrationDamage((float)arrow3.func_70242_d() * PenetrationCo);
                                    arrow4.setPenetration(true);
                                    arrow4.setPenetrationDamage((float)arrow4.func_70242_d() * PenetrationCo);
                                    arrow5.setPenetration(true);
                                    arrow5.setPenetrationDamage((float)arrow5.func_70242_d() * PenetrationCo);
                                    arrow6.setPenetration(true);
                                    arrow6.setPenetrationDamage((float)arrow6.func_70242_d() * PenetrationCo);
                                    arrow7.setPenetration(true);
                                    arrow7.setPenetrationDamage((float)arrow7.func_70242_d() * PenetrationCo);
                                    arrow8.setPenetration(true);
                                    arrow8.setPenetrationDamage((float)arrow8.func_70242_d() * PenetrationCo);
                                    arrow9.setPenetration(true);
                                    arrow9.setPenetrationDamage((float)arrow9.func_70242_d() * PenetrationCo);
                                    world.func_72838_d(arrow2);
                                    world.func_72838_d(arrow3);
                                    world.func_72838_d(arrow4);
                                    world.func_72838_d(arrow5);
                                    world.func_72838_d(arrow6);
                                    world.func_72838_d(arrow7);
                                    world.func_72838_d(arrow8);
                                    world.func_72838_d(arrow9);
                                }
                                break;
                            case EXPLOSIVE:
                            case SEEKER:
                                if (arrow.func_70241_g()) {
                                    this.discharge(stack, IC2Access.instance.isKeyDown("Boost",player) ? CHARGE[mode] * SpModeChargeCo : CHARGE[mode], player);
                                } else {
                                    this.discharge(stack, CHARGE[0], player);
                                }

                                world.func_72838_d(arrow);
                                break;
                            case SPREAD_SEEKER:
                                if (arrow.func_70241_g()) {
                                    this.discharge(stack, IC2Access.instance.isKeyDown("Boost",player) ? CHARGE[mode] * SpModeChargeCo : CHARGE[mode], player);
                                } else {
                                    this.discharge(stack, CHARGE[0], player);
                                }

                                world.func_72838_d(arrow);
                                // a fully drawn shot adds four extra seeking arrows
                                if (arrow.func_70241_g()) {
                                    // Four extras at the plus-shaped offsets only, pitch or yaw by
                                    // plus or minus 2, without the diagonal offsets used by
                                    // SPREAD.
                                    EntityTechArrow arrow2 = new EntityTechArrow(world, player);
                                    arrow2.func_184547_a(player, player.field_70125_A + 2.0F, player.field_70177_z, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow2.func_70243_d(true);
                                    arrow2.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow3 = new EntityTechArrow(world, player);
                                    arrow3.func_184547_a(player, player.field_70125_A - 2.0F, player.field_70177_z, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow3.func_70243_d(true);
                                    arrow3.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow4 = new EntityTechArrow(world, player);
                                    arrow4.func_184547_a(player, player.field_70125_A, player.field_70177_z + 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow4.func_70243_d(true);
                                    arrow4.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    EntityTechArrow arrow5 = new EntityTechArrow(world, player);
                                    arrow5.func_184547_a(player, player.field_70125_A, player.field_70177_z - 2.0F, 0.0F, drawPower * 4.4F, 0.5F);
                                    arrow5.func_70243_d(true);
                                    arrow5.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
                                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                                        arrow2.func_70015_d(200);
                                        arrow3.func_70015_d(200);
                                        arrow4.func_70015_d(200);
                                        arrow5.func_70015_d(200);
                                    }

                                    if (knockback > 0) {
                                        arrow2.func_70240_a(knockback);
                                        arrow3.func_70240_a(knockback);
                                        arrow4.func_70240_a(knockback);
                                        arrow5.func_70240_a(knockback);
                                    }

                                    // The extras seek at 2.0, faster than the 1.5 given to the
                                    // main arrow in the flag block above.
                                    arrow2.setSeeker(true);
                                    arrow2.setSeekerSpeed(2.0F);
                                    arrow3.setSeeker(true);
                                    arrow3.setSeekerSpeed(2.0F);
                                    arrow4.setSeeker(true);
                                    arrow4.setSeekerSpeed(2.0F);
                                    arrow5.setSeeker(true);
                                    arrow5.setSeekerSpeed(2.0F);
                                    // Here damageBonus includes the seeker bonus of 4, so with no
                                    // enchantment the multiplier is 1 + 0.25 * 5 = 2.25.
                                    // Penetration is set after it, keeping the same order as the
                                    // main arrow.
                                    if (damageBonus > 0) {
                                        arrow2.func_70239_b(arrow2.func_70242_d() + arrow2.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow3.func_70239_b(arrow3.func_70242_d() + arrow3.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow4.func_70239_b(arrow4.func_70242_d() + arrow4.func_70242_d() * 0.25 * (damageBonus + 1));
                                        arrow5.func_70239_b(arrow5.func_70242_d() + arrow5.func_70242_d() * 0.25 * (damageBonus + 1));
                                    }

                                    arrow2.setAntiWater(true);
                                    arrow3.setAntiWater(true);
                                    arrow4.setAntiWater(true);
                                    arrow5.setAntiWater(true);
                                    arrow2.setPenetration(true);
                                    arrow2.setPenetrationDamage((float)arrow2.func_70242_d() * PenetrationCo);
                                    arrow3.setPenetration(true);
                                    arrow3.setPenetrationDamage((float)arrow3.func_70242_d() * PenetrationCo);
                                    arrow4.setPenetration(true);
                                    arrow4.setPenetrationDamage((float)arrow4.func_70242_d() * PenetrationCo);
                                    arrow5.setPenetration(true);
                                    arrow5.setPenetrationDamage((float)arrow5.func_70242_d() * PenetrationCo);
                                    world.func_72838_d(arrow2);
                                    world.func_72838_d(arrow3);
                                    world.func_72838_d(arrow4);
                                    world.func_72838_d(arrow5);
                                }
                                break;
                            case TELEPORT:
                                // Charges CHARGE[9], 1000, whether or not func_70241_g() is true.
                                // The case has no break, but it is the last case.
                                this.discharge(stack, CHARGE[mode], player);
                                world.func_72838_d(arrow);
                        }

                    }
                    // Runs on both sides, outside the server-only block; the pitch rises with
                    // drawPower.
                    world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + drawPower * 0.95F);
                    player.func_71029_a(StatList.func_188057_b(this));
                }
            }
        }
    }

    /**
     * Maps ticks to power with f = ticks / 20, then (f * f + 2f) / 3, capped at 1.1. Zero ticks
     * give 0. The release path scales ticks by 9 or 20 before calling this, so rapid and boosted
     * draws hit the cap within a few ticks.
     */
    public static float getArrowVelocity(int charge) {
        float f = (float)charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return f > 1.1F ? 1.1F : f;
    }

    /**
     * Use duration per mode: RAPID 180; SNIPER, EXPLOSIVE, SEEKER and SPREAD_SEEKER 36000;
     * LIGHTNING 144000; all others 18000. Both onUsingTick and the release path subtract the
     * remaining count from this value, so only elapsed ticks feed the power calculation.
     */
    public int func_77626_a(ItemStack stack) {
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        switch(mode) {
            case RAPID:
                return 180;
            case SNIPER:
            case EXPLOSIVE:
            case SEEKER:
            case SPREAD_SEEKER:
                return 36000;
            case LIGHTNING:
                return 144000;
            default:
                return 18000;
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world,EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack stack =playerIn.func_184586_b(handIn);
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        // mode switch key cycles through the ten modes
        if(!world.field_72995_K&&IC2Access.isSimulating() && IC2Access.instance.isKeyDown("ModeSwitch",playerIn)) {
            // Needs field_72995_K false and IC2Access.isSimulating() as well as the key. The
            // increment wraps 9 back to 0, and the message uses the updated mode.
            ++mode;
            mode %= 10;
            stack.func_77978_p().func_74768_a("Mode", mode);
            IC2Access.messagePlayer(playerIn,TextFormatting.AQUA,"QuantumBow : " + ModeName[mode] +"Mode Enabled");
            return new ActionResult(EnumActionResult.FAIL,playerIn.func_184586_b(handIn));
        }else if(IC2Access.isSimulating() && IC2Access.instance.isKeyDown("Alt",playerIn)) {
            IC2Access.messagePlayer(playerIn,TextFormatting.GOLD,"QuantumBow Mode: " + ModeName[mode] );
            return new ActionResult(EnumActionResult.FAIL,playerIn.func_184586_b(handIn));
        }else if(this.canUse(stack,CHARGE[mode])&&!IC2Access.instance.isKeyDown("Alt",playerIn)&&!IC2Access.instance.isKeyDown("ModeSwitch",playerIn)){
            playerIn.func_184598_c(handIn);
            return new ActionResult(EnumActionResult.SUCCESS,stack);
        }else{
            return new ActionResult(EnumActionResult.FAIL,stack);
        }
    }

    /**
     * Releases the draw automatically once at least 3 ticks (rapid) or 2 ticks (boosted) have
     * passed, provided the energy for the shot is there; otherwise the player keeps drawing until
     * letting go.
     */
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count) {
        // Becomes null for non-player users and is passed to isKeyDown as it is.
        EntityPlayer playerIn = player instanceof EntityPlayer ? (EntityPlayer) player : null;
        int mode = ItemStackHelper.getOrCreateCompound(stack).func_74762_e("Mode");
        // rapid mode releases automatically after three ticks, a full draw, and boosted modes
        // after two
        if (mode == RAPID) {
            // count is the remaining use ticks, so drawTicks counts up from 0 against RAPID's
            // duration of 180.
            int drawTicks = this.func_77626_a(stack) - count;
            if (drawTicks >= 3 && this.canUse(stack, CHARGE[RAPID])) {
                player.func_184597_cx();
            }
        } else if ((mode == SPREAD || mode == EXPLOSIVE || mode == SEEKER || mode == SPREAD_SEEKER) && IC2Access.instance.isKeyDown("Boost",playerIn)) {
            int drawTicks = this.func_77626_a(stack) - count;
            // Early release requires canUse for the boosted cost, for example 1200 * 3 = 3600 for
            // EXPLOSIVE. If that fails, the draw simply continues until the player lets go.
            if (drawTicks >= 2 && this.canUse(stack, CHARGE[mode] * SpModeChargeCo)) {
                player.func_184597_cx();
            }
        }


    }

    /**
     * Called exactly once per shot that reaches the switch in the release path, with the chosen
     * cost. int costs such as CHARGE[mode] widen to double.
     */
    protected abstract void discharge(ItemStack stack, double amount, EntityLivingBase player);

    /**
     * Gates starting a draw in func_77659_a and the early release in onUsingTick. The release path
     * calls discharge without calling this first.
     */
    protected abstract boolean canUse(ItemStack stack, double amount);

    @SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack itemstack) {
        return EnumRarity.EPIC;
    }

    static {
        // Costs by mode: NORMAL 450, RAPID 200, SPREAD 600, SNIPER 1500, FLAME 300, EXPLOSIVE
        // 1200, LIGHTNING 4000, SEEKER 500, SPREAD_SEEKER 2000, TELEPORT 1000. Index 0 is also the
        // cost for shots where func_70241_g() is false.
        CHARGE = new int[]{450, 200, 600, 1500, 300, 1200, 4000, 500, 2000, 1000};
        // Order must match the mode constants, since func_77659_a indexes this array with the
        // stored mode and puts the name straight into chat text.
        ModeName = new String[]{"Normal", "Rapid", "Spread", "Sniper", "Flame", "Explosive", "Lighting", "Seeker", "SpreadSeeker", "Teleport"};
    }

    public int getDefaultMaxCharge(){
        // Returns STORAGE, 1000000, the same for every instance and mode.
        return QuantumBow.STORAGE;
    }

    public int getDefaultTier(){
        // Returns TIER, 3, independent of the stack.
        return QuantumBow.TIER;
    }

    public int getDefaultTransferLimit(){
        // Returns ENERGY_TRFR_Lim, 512, independent of the stack.
        return QuantumBow.ENERGY_TRFR_Lim;
    }
}
