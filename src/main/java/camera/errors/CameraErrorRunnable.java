/*
 * Carries one camera error to the main thread and, when run there, passes it to the handler's
 * callback; the handler posts it wrapped in a main thread runnable.
 */
package camera.errors;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import cameraapi.CameraException;



public final class CameraErrorRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final CameraErrorHandler handler;
    public final CameraException exception;

    public CameraErrorRunnable(CameraErrorHandler handler, CameraException exception) {
        super(0);
        this.handler = handler;
        this.exception = exception;
    }

    @Override
    public Unit invoke() {
        this.handler.callback.invoke(this.exception);
        return Unit.INSTANCE;
    }
}
