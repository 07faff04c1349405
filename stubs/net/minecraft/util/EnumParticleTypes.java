/* Stand-in for Minecraft 1.12.2: particle kinds (nothing is rendered). */
package net.minecraft.util;

public enum EnumParticleTypes { SMOKE_LARGE, FLAME, PORTAL, SWEEP_ATTACK, WATER_SPLASH, ITEM_CRACK }
