/* Stand-in for Minecraft 1.12.2: the game's sounds the mod plays. */
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_193780_J = new SoundEvent(new ResourceLocation("entity.bobber.retrieve"));
    public static final SoundEvent field_187612_G = new SoundEvent(new ResourceLocation("entity.bobber.throw"));
    public static final SoundEvent field_187534_aX = new SoundEvent(new ResourceLocation("entity.endermen.teleport"));
    public static final SoundEvent field_187539_bB = new SoundEvent(new ResourceLocation("entity.generic.explode"));
    public static final SoundEvent field_187561_bM = new SoundEvent(new ResourceLocation("block.glass.break"));
    public static final SoundEvent field_187616_bj = new SoundEvent(new ResourceLocation("item.firecharge.use"));
    public static final SoundEvent field_187630_M = new SoundEvent(new ResourceLocation("item.bucket.fill"));
    public static final SoundEvent field_187633_N = new SoundEvent(new ResourceLocation("item.bucket.fill_lava"));
    public static final SoundEvent field_187649_bu = new SoundEvent(new ResourceLocation("item.flintandsteel.use"));
    public static final SoundEvent field_187658_bx = new SoundEvent(new ResourceLocation("entity.generic.burn"));
    public static final SoundEvent field_187737_v = new SoundEvent(new ResourceLocation("entity.arrow.shoot"));
    public static final SoundEvent field_187731_t = new SoundEvent(new ResourceLocation("entity.arrow.hit"));
    public static final SoundEvent field_187771_eN = new SoundEvent(new ResourceLocation("item.shovel.flatten"));
    public static final SoundEvent field_187835_fT = new SoundEvent(new ResourceLocation("block.stone.break"));
}
