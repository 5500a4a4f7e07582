// Stand-in for the private field of Crashlytics' CrashlyticsNativeComponentDeferredProxy (com.google.firebase.
// crashlytics.internal): app.mapping.CallbackDispatcher's kind 10 publishes the native component into it once it is
// available, which the library keeps private.
package nativecrash;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the native crash component, empty until its deferred provider resolves. */
public final class NativeComponentProxy {
    public final AtomicReference<CrashlyticsNativeComponent> component = new AtomicReference<>();
}
