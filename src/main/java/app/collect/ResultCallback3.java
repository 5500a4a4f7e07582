/*
 * Declares a callback that receives a CollectResult once collection finishes.
 */
package app.collect;

import com.medallia.digital.mobilesdk.CollectResult;

public interface ResultCallback3 {
    void onResult(CollectResult collectResult);
}
