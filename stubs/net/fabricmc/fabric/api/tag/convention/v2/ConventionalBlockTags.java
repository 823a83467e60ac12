// Stand-in for the host (Fabric API, see README): the conventional block tags, with the
// stand-in's ore blocks as the members of c:ores.
package net.fabricmc.fabric.api.tag.convention.v2;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_6862;

public final class ConventionalBlockTags {
    public static final class_6862<class_2248> ORES = new class_6862<>("c:ores",
        Set.of(class_2246.field_10212, class_2246.field_10571, class_2246.field_10442, class_2246.field_22109));
}
