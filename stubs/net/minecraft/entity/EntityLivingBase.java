/* Stand-in for Minecraft 1.12.2: a living entity with health, absorption, potion effects, knockback, held items and the item in use. */
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
    private final Map<Potion, PotionEffect> activePotions = new HashMap<Potion, PotionEffect>();
    private float health;
    private float absorption;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand;
    public boolean field_82175_bq;

    public EntityLivingBase(World world) {
        super(world);
        this.health = func_110138_aP();
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new IAttributeInstance() {
            private double value = a.func_111110_b();

            public void func_111128_a(double baseValue) { value = baseValue; }

            public double func_111126_e() { return value; }
        });
    }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    public float func_110139_bj() { return absorption; }

    public void func_110149_m(float amount) { this.absorption = Math.max(0.0F, amount); }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    /** Absorption takes the damage first, then health. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Applies the full amount with no armour, resistance or hurt-timer check, unlike
        // Minecraft, which scales the damage and ignores hits during the hurt-resistance window.
        if (!func_70089_S()) return false;
        float toHealth = Math.max(amount - absorption, 0.0F);
        func_110149_m(absorption - (amount - toHealth));
        func_70606_j(health - toHealth);
        field_70172_ad = 20;
        return true;
    }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        // Knockback resistance is not rolled and the upward push is given even off the ground,
        // unlike Minecraft.
        float f = MathHelper.func_76133_a((float) (xRatio * xRatio + zRatio * zRatio));
        field_70159_w = field_70159_w / 2.0D - xRatio / f * strength;
        field_70179_y = field_70179_y / 2.0D - zRatio / f * strength;
        field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + strength);
    }

    /**
     * A new effect replaces an existing one of the same potion; Minecraft combines them, keeping
     * the stronger or longer.
     */
    public void func_70690_d(PotionEffect effect) { activePotions.put(effect.func_188419_a(), effect); }

    public boolean func_70644_a(Potion potion) { return activePotions.containsKey(potion); }

    public void func_70674_bp() { activePotions.clear(); }

    @Nullable
    public PotionEffect func_70660_b(Potion potion) { return activePotions.get(potion); }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }

    public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }

    public void func_184609_a(EnumHand hand) { field_82175_bq = true; }

    public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }

    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        field_184627_bm = stack;
        field_184628_bn = stack.func_77988_m();
        activeHand = hand;
    }

    public ItemStack func_184607_cu() { return field_184627_bm; }

    public int func_184605_cv() { return field_184628_bn; }

    /** Lets go of the item in use: the item hears how many ticks were left. */
    public void func_184597_cx() {
        if (!field_184627_bm.func_190926_b()) field_184627_bm.func_77973_b().func_77615_a(field_184627_bm, field_70170_p, this, field_184628_bn);
        func_184602_cy();
    }

    public void func_184602_cy() {
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
        activeHand = null;
    }

    /** Each tick of use the item is told the ticks left; use ends when they run out. */
    protected void func_184608_ct() {
        if (!func_184587_cr()) return;
        if (func_184586_b(activeHand) != field_184627_bm) {
            func_184602_cy();
            return;
        }
        if (field_184628_bn > 0) field_184627_bm.func_77973_b().onUsingTick(field_184627_bm, this, field_184628_bn);
        // Running out only clears the use; Minecraft then calls the item's finish-using method on
        // the server, as when food is eaten.
        if (func_184587_cr() && --field_184628_bn <= 0) func_184602_cy();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_184608_ct();
        activePotions.values().removeIf(effect -> !effect.func_76455_a());
        if (field_70172_ad > 0) --field_70172_ad;
    }
}
