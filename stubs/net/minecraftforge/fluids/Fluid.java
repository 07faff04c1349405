/* Stand-in for Minecraft Forge 1.12.2: a fluid and the sound of filling a bucket with it. */
package net.minecraftforge.fluids;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Fluid {
    private final String name;
    private final SoundEvent fillSound;

    public Fluid(String name, SoundEvent fillSound) {
        this.name = name;
        this.fillSound = fillSound;
    }

    public String getName() { return name; }

    public SoundEvent getFillSound(World world, BlockPos pos) { return fillSound; }
}
