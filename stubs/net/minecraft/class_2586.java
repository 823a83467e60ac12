// Stand-in for the host (Minecraft 1.21.1, see README): a plain BlockEntity; no block here has one.
package net.minecraft;

public abstract class class_2586 {}
