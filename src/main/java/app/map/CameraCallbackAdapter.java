/*
 * Forwards the map's camera-idle callback to the app's MapCallback or MapListener, choosing the
 * cast by kind on every call.
 */
package app.map;


import kotlin.jvm.internal.Intrinsics;
import app.listener.MapCallback;
import app.listener.MapListener;
import com.google.android.gms.maps.GoogleMap;

// Wraps one of two listener kinds as a map callback; kind tells which one target holds.
public final class CameraCallbackAdapter implements GoogleMap.OnCameraIdleListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onCameraIdle() {
        switch (this.kind) {
            case 0:
                ((MapCallback) this.target).onEvent();
                return;
            default:
                MapListener listener = (MapListener) this.target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                listener.onEvent();
                return;
        }
    }

    /**
     * This constructor is chosen whenever the argument's static type is Object, even for a
     * MapListener. The target must then be a MapCallback, or onCameraIdle throws
     * ClassCastException.
     */
    public CameraCallbackAdapter(Object target) {
        this.kind = 0;
        this.target = target;
    }

    public CameraCallbackAdapter(MapListener target) {
        this.kind = 1;
        this.target = target;
    }
}
