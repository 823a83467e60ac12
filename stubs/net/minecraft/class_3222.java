// Stand-in for the host (Minecraft 1.21.1, see README): a plain ServerPlayerEntity: keeps its effects, chat and action bar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    private final String name;
    private final List<class_1293> effects = new ArrayList<>();
    private final List<String> chat = new ArrayList<>();
    private final List<String> actionBar = new ArrayList<>();

    public class_3222(class_3218 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_30163(name); }

    /** addStatusEffect: a new one of the same effect takes the old one's place. */
    public boolean method_6092(class_1293 effect) {
        effects.removeIf(old -> old.effect().equals(effect.effect()));
        return effects.add(effect);
    }

    /** sendMessage: to the action bar when overlay is true, else to chat. */
    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }

    public List<class_1293> getEffects() { return effects; }

    public List<String> getChat() { return chat; }

    public List<String> getActionBar() { return actionBar; }
}
