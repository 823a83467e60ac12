// Stand-in for the host (Minecraft 1.21.1, see README): a plain TradedItem: an item and how many of it a trade asks.
package net.minecraft;

public record class_9306(class_1792 item, int count) {}
