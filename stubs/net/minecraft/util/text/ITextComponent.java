/* Stand-in for Minecraft 1.12.2: a chat message. */
package net.minecraft.util.text;

public interface ITextComponent {
    Style func_150256_b();

    String func_150260_c();

    String func_150254_d();
}
