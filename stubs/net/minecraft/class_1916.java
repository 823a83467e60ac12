// Stand-in for the host (Minecraft 1.21.1, see README): a plain TradeOfferList.
package net.minecraft;

import java.util.ArrayList;

public class class_1916 extends ArrayList<class_1914> {}
