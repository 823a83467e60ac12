// Stand-in for the host (Minecraft 1.21.1, see README): a plain BlockState: one state a block.
package net.minecraft;

public record class_2680(class_2248 block) {
    /** isAir */
    public boolean method_26215() { return block == class_2246.field_10124; }

    /** isIn */
    public boolean method_26164(class_6862<class_2248> tag) { return tag.values().contains(block); }
}
