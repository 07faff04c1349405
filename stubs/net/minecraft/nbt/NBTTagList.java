/* Stand-in for Minecraft 1.12.2: a list tag. */
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();

    public void func_74742_a(NBTBase tag) { tags.add(tag); }

    public int func_74745_c() { return tags.size(); }

    /**
     * Throws on a bad index or a non-compound tag, where Minecraft returns an empty compound.
     */
    public NBTTagCompound func_150305_b(int index) { return (NBTTagCompound) tags.get(index); }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
