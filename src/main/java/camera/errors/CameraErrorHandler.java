/*
 * Delivers camera errors to a callback on the main thread. On the main thread the callback runs at
 * once. From any other thread the error is wrapped in a runnable and posted to the main handler,
 * so the callback runs later and invoke returns before it does.
 */
package camera.errors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Handler;
import android.os.Looper;


import cameraapi.CameraException;




import mainthread.MainHandler;
import mainthread.MainThreadRunnable;

public final class CameraErrorHandler extends Lambda<Unit> implements Function1<CameraException, Unit> {
    public final Function1 callback;

    public CameraErrorHandler(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public Unit invoke(CameraException cameraException) {
        CameraException cameraException2 = cameraException;
        Intrinsics.checkNotNullParameter(cameraException2, "cameraException");
        // Comparing loopers detects the main thread; a thread without a looper gives null, which
        // also takes the posting path.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            this.callback.invoke(cameraException2);
        } else {
            // Hand the error over to the main thread before calling back
            Handler handler = MainHandler.handler;
            CameraErrorRunnable runnable = new CameraErrorRunnable(this, cameraException2);
            Intrinsics.checkNotNullParameter(runnable, "function");
            MainHandler.handler.post(new MainThreadRunnable(runnable));
        }
        return Unit.INSTANCE;
    }
}
