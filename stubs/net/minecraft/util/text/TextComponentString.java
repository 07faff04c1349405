/* Stand-in for Minecraft 1.12.2: a plain-text chat message. */
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final Style style = new Style();

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public Style func_150256_b() { return style; }

    @Override
    public String func_150260_c() { return text; }

    @Override
    public String func_150254_d() {
        // No reset code follows the text, unlike Minecraft's formatted text.
        return (style.func_150215_a() == null ? "" : style.func_150215_a().toString()) + text;
    }

    @Override
    public String toString() { return func_150254_d(); }
}
