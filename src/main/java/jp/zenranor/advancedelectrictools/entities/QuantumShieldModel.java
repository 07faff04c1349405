/*
 * Builds a shield model on a 64 × 64 texture from a flat 12 × 26 × 1 plate and a 2 × 6 × 6 handle
 * box.
 */
package jp.zenranor.advancedelectrictools.entities;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/**
 * 量子盾モデル
 */

public class QuantumShieldModel extends ModelBase{
    public ModelRenderer plate;
    public ModelRenderer handle;

    public QuantumShieldModel() {
        this.field_78090_t = 64;
        this.field_78089_u = 64;
        this.plate = new ModelRenderer(this, 0, 0);
        this.plate.func_78790_a(-6.0F, -13.0F, -2.0F, 12, 26, 1, 0.0F);
        this.handle = new ModelRenderer(this, 26, 0);
        this.handle.func_78790_a(-1.0F, -3.0F, -1.0F, 2, 6, 6, 0.0F);
    }

    public void render() {
        // 0.0625 is 1/16, so each model unit renders as a sixteenth of a block.
        this.plate.func_78785_a(0.0625F);
        this.handle.func_78785_a(0.0625F);
    }
}
