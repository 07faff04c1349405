/* Stand-in for Minecraft 1.12.2: a block's sounds. */
package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

/**
 * Only the break sound; Minecraft's also has step, place, hit and fall.
 */
public class SoundType {
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, SoundEvents.field_187835_fT); // STONE

    private final float volume;
    private final float pitch;
    private final SoundEvent breakSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
    }

    public float func_185843_a() { return volume; }

    public float func_185847_b() { return pitch; }

    public SoundEvent func_185845_c() { return breakSound; }
}
