/*
 * Checks that the quantum shield model uses a 64 by 64 texture, that plate and handle each hold
 * one box of the given size, and that rendering draws each part once at one sixteenth scale.
 */
package jp.zenranor.advancedelectrictools;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import jp.zenranor.advancedelectrictools.entities.QuantumShieldModel;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import org.junit.Test;

public class QuantumShieldModelTest extends ModTestBase {

    /**
     * Requires exactly one box in the part. Its width, height and depth are max minus min on each
     * axis, so plate, for example, must measure 12 by 26 by 1.
     */
    private void assertBox(ModelRenderer part, float w, float h, float d) {
        assertEquals(1, part.field_78804_l.size());
        ModelBox box = part.field_78804_l.get(0);
        assertEquals(Arrays.asList(w, h, d), Arrays.asList(box.field_78248_d - box.field_78252_a,
                box.field_78249_e - box.field_78250_b, box.field_78246_f - box.field_78251_c));
    }

    @Test
    public void buildsPlateAndHandleOn64TextureAndDrawsBothAtOneSixteenth() {
        QuantumShieldModel model = new QuantumShieldModel();
        assertEquals(64, model.field_78090_t);
        assertEquals(64, model.field_78089_u);
        assertBox(model.plate, 12, 26, 1);
        assertBox(model.handle, 2, 6, 6);
        model.render();
        // One entry of 0.0625 per part means each was drawn a single time at one sixteenth.
        assertEquals(Collections.singletonList(0.0625F), model.plate.drawnScales);
        assertEquals(Collections.singletonList(0.0625F), model.handle.drawnScales);
    }
}
