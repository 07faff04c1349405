/* Stand-in for Minecraft 1.12.2: block materials. */
package net.minecraft.block.material;

/**
 * Carries only the liquid and no-tool-needed flags; Minecraft's materials also hold solidity,
 * flammability, replaceability, map colour and push behaviour.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, true);  // AIR
    public static final Material field_151577_b = new Material(false, true);  // GRASS
    public static final Material field_151578_c = new Material(false, true);  // GROUND
    public static final Material field_151575_d = new Material(false, true);  // WOOD
    public static final Material field_151576_e = new Material(false, false); // ROCK
    public static final Material field_151586_h = new Material(true, true);   // WATER
    public static final Material field_151587_i = new Material(true, true);   // LAVA
    public static final Material field_151584_j = new Material(false, true);  // LEAVES
    public static final Material field_151585_k = new Material(false, true);  // PLANTS
    public static final Material field_151582_l = new Material(false, true);  // VINE
    public static final Material field_151580_n = new Material(false, true);  // CLOTH
    public static final Material field_151581_o = new Material(false, true);  // FIRE
    public static final Material field_151595_p = new Material(false, true);  // SAND
    public static final Material field_151592_s = new Material(false, true);  // GLASS
    public static final Material field_151588_w = new Material(false, false); // ICE
    public static final Material field_151598_x = new Material(false, false); // PACKED_ICE
    public static final Material field_151570_A = new Material(false, true);  // CACTUS
    public static final Material field_151572_C = new Material(false, true);  // GOURD
    public static final Material field_151569_G = new Material(false, false); // WEB

    private final boolean liquid;
    private final boolean toolNotRequired;

    public Material(boolean liquid, boolean toolNotRequired) {
        this.liquid = liquid;
        this.toolNotRequired = toolNotRequired;
    }

    public boolean func_76224_d() { return liquid; }

    public boolean func_76229_l() { return toolNotRequired; }
}
