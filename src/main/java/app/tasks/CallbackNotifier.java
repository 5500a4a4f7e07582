/*
 * Hands a loaded page to a paging LoadCallback, with adjacentPageKey plus increment as the next
 * page key.
 */
package app.tasks;

import java.util.List;
import androidx.paging.PageKeyedDataSource;

public final class CallbackNotifier {
    public static void deliver(int $adjacentPageKey, int increment, PageKeyedDataSource.LoadCallback baseClass, List memberFunction) {
        baseClass.onResult(memberFunction, $adjacentPageKey + increment);
    }
}
