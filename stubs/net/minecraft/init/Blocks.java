/* Stand-in for Minecraft 1.12.2: the blocks the mod meets, with their material, hardness and harvest tool. */
package net.minecraft.init;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class Blocks {
    public static final Block field_150350_a = block(Material.field_151579_a, 0.0F, null);            // AIR
    public static final Block field_150348_b = new Block(Material.field_151576_e) {                   // STONE
        @Override
        public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(field_150347_e); }
    };
    public static final Block field_150349_c = new Block(Material.field_151577_b) {                   // GRASS
        @Override
        public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(field_150346_d); }
    };
    public static final Block field_150346_d = block(Material.field_151578_c, 0.5F, "shovel");        // DIRT
    public static final Block field_150347_e = block(Material.field_151576_e, 2.0F, "pickaxe");       // COBBLESTONE
    public static final Block field_150357_h = block(Material.field_151576_e, -1.0F, null);           // BEDROCK
    public static final Block field_150355_j = new BlockLiquid(Material.field_151586_h);              // WATER
    public static final Block field_150353_l = new BlockLiquid(Material.field_151587_i);              // LAVA
    public static final Block field_150354_m = block(Material.field_151595_p, 0.5F, "shovel");        // SAND
    /**
     * Minecraft's gravel may drop flint; this one has no drop override.
     */
    public static final Block field_150351_n = block(Material.field_151595_p, 0.6F, "shovel");        // GRAVEL
    public static final Block field_150364_r = new BlockLog();                                        // LOG
    /**
     * Minecraft's glass drops nothing when broken; no such rule is set here.
     */
    public static final Block field_150359_w = block(Material.field_151592_s, 0.3F, null);            // GLASS
    public static final Block field_150322_A = block(Material.field_151576_e, 0.8F, "pickaxe");       // SANDSTONE
    /**
     * Minecraft's web drops string; no drop override is set here.
     */
    public static final Block field_150321_G = block(Material.field_151569_G, 4.0F, null);            // WEB
    public static final Block field_150336_V = block(Material.field_151576_e, 2.0F, "pickaxe");       // BRICK_BLOCK
    public static final Block field_150343_Z = block(Material.field_151576_e, 50.0F, "pickaxe");      // OBSIDIAN
    public static final Block field_150480_ab = block(Material.field_151581_o, 0.0F, null);           // FIRE
    public static final Block field_150446_ar = block(Material.field_151576_e, 2.0F, "pickaxe");      // STONE_STAIRS
    /**
     * Minecraft's farmland drops dirt; no drop override is set here.
     */
    public static final Block field_150458_ak = block(Material.field_151578_c, 0.6F, "shovel");       // FARMLAND
    /**
     * Minecraft's ice drops nothing and leaves water when broken; neither is set here.
     */
    public static final Block field_150432_aD = block(Material.field_151588_w, 0.5F, "pickaxe");      // ICE
    public static final Block field_150424_aL = block(Material.field_151576_e, 0.4F, "pickaxe");      // NETHERRACK
    public static final Block field_150425_aM = block(Material.field_151595_p, 0.5F, "shovel");       // SOUL_SAND
    public static final Block field_150417_aV = block(Material.field_151576_e, 1.5F, "pickaxe");      // STONEBRICK
    public static final Block field_150389_bf = block(Material.field_151576_e, 2.0F, "pickaxe");      // BRICK_STAIRS
    public static final Block field_150390_bg = block(Material.field_151576_e, 1.5F, "pickaxe");      // STONE_BRICK_STAIRS
    public static final Block field_150392_bi = block(Material.field_151585_k, 0.0F, null);           // WATERLILY
    public static final Block field_150385_bj = block(Material.field_151576_e, 2.0F, "pickaxe");      // NETHER_BRICK
    public static final Block field_150387_bl = block(Material.field_151576_e, 2.0F, "pickaxe");      // NETHER_BRICK_STAIRS
    public static final Block field_150372_bz = block(Material.field_151576_e, 0.8F, "pickaxe");      // SANDSTONE_STAIRS
    public static final Block field_150403_cj = block(Material.field_151598_x, 0.5F, "pickaxe");      // PACKED_ICE
    /**
     * Minecraft's grass path drops dirt; no drop override is set here.
     */
    public static final Block field_185774_da = block(Material.field_151578_c, 0.65F, "shovel");      // GRASS_PATH
    public static final Block field_185778_de = block(Material.field_151588_w, 0.5F, "pickaxe");      // FROSTED_ICE

    static {
        field_150348_b.func_149711_c(1.5F).setHarvestLevel("pickaxe", 0);
        field_150349_c.func_149711_c(0.6F).setHarvestLevel("shovel", 0);
        field_150343_Z.setHarvestLevel("pickaxe", 3);
    }

    private static Block block(Material material, float hardness, String tool) {
        Block block = new Block(material).func_149711_c(hardness);
        if (tool != null) block.setHarvestLevel(tool, 0);
        return block;
    }
}
