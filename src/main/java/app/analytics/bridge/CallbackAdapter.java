package app.analytics.bridge;

import kotlin.jvm.internal.Intrinsics;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.MobileCore;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 hands the stored environment id to MobileCore; any other kind
 * forwards the received string to the stored callback.
 */
public final class CallbackAdapter implements AdobeCallback {
    /**
     * Selects the branch in call: 0 means value holds an environment id String, 1 means value holds a
     * Function1 callback.
     */
    public final int kind;
    public final Object value;

    public CallbackAdapter(Function1 function1) {
        this.kind = 1;
        this.value = function1;
    }

    /**
     * Kind 0 stores an id string; call then ignores its argument and passes this id to MobileCore.
     */
    public CallbackAdapter(String envId) {
        this.kind = 0;
        this.value = envId;
    }

    @Override // com.adobe.marketing.mobile.AdobeCallback
    public final void call(Object o) {
        switch (kind) {
            case 0: {
                String envId = (String) this.value;
                MobileCore.configureWithAppID(envId);
                return;
            }
            default: {
                // A null callback is tolerated and the string is dropped, but the received value
                // itself must be non-null.
                Function1 function1 = (Function1) this.value;
                String str = (String) o;
                Intrinsics.checkNotNullParameter(str, "s");
                if (function1 != null) {
                    function1.invoke(str);
                }
                return;
            }
        }
    }
}
