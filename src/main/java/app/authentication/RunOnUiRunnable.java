/*
 * Wraps a Kotlin Function0 as a Runnable so that UiDelayTask can pass it to runOnUiThread; run
 * invokes the callback and discards its Unit result.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final class RunOnUiRunnable implements Runnable {
    public final Function0<Unit> callback;

    public RunOnUiRunnable(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}
