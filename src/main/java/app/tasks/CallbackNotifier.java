package app.tasks;

import java.util.List;

public final class CallbackNotifier {
    /**
     * Calls the callback with the list and the key advanced by increment.
     */
    public static void deliver(int $adjacentPageKey, int increment, b1.g_2.a_2 baseClass, List memberFunction) {
        baseClass.a(memberFunction, $adjacentPageKey + increment);
    }
}
