// Stand-in for the host (Minecraft 1.21.1, see README): a plain Block; each one drops one item of itself.
package net.minecraft;

public class class_2248 {
    private final String id;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String id) { this.id = id; }

    public String id() { return id; }

    /** getDefaultState */
    public class_2680 method_9564() { return defaultState; }

    /** dropStacks: drops fall only in a server's world. */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity,
                                   class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld) {
            serverWorld.dropStack(pos, new class_1799(new class_1792(state.block().id())));
        }
    }
}
