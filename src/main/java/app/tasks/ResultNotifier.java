/*
 * Passes the first page to a LoadInitialCallback with timeout as the previous key and
 * adjacentPageKey plus memberObject as the next key.
 */
package app.tasks;

import java.util.List;
import androidx.paging.PageKeyedDataSource;

public final class ResultNotifier {
    public static void deliver(int $adjacentPageKey, int memberObject, PageKeyedDataSource.LoadInitialCallback memberFunction, List baseClass, Object timeout) {
        memberFunction.onResult(baseClass, timeout, $adjacentPageKey + memberObject);
    }
}
