/* Stand-in for Minecraft 1.12.2: a model part; render records the scale it was drawn at (no renderer is rebuilt). */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public final ModelBase baseModel;
    public final int textureOffsetX;
    public final int textureOffsetY;
    public final List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
    public final List<Float> drawnScales = new ArrayList<Float>();

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this.baseModel = model;
        this.textureOffsetX = texOffX;
        this.textureOffsetY = texOffY;
    }

    public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float delta) {
        field_78804_l.add(new ModelBox(x, y, z, dx, dy, dz, delta));
    }

    public void func_78785_a(float scale) {
        if (!field_78804_l.isEmpty()) drawnScales.add(scale);
    }
}
