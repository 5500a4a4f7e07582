package app.tasks;

import java.util.List;

public final class ResultNotifier {
    /**
     * Calls the callback with the list, timeout and the key advanced by memberObject.
     */
    public static void deliver(int $adjacentPageKey, int memberObject, b1.g_2.c_2 memberFunction, List baseClass, Object timeout) {
        memberFunction.a(baseClass, timeout, $adjacentPageKey + memberObject);
    }
}
