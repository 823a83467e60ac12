// Stand-in for the host (Minecraft 1.21.1, see README): a plain Text: a literal string.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** Text.of */
    static class_2561 method_30163(String string) { return () -> string; }
}
