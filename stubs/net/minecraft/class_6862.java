// Stand-in for the host (Minecraft 1.21.1, see README): a plain TagKey; the stand-in tag carries its members itself.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(String id, Set<T> values) {}
