/*
 * Produces one exit-gate event for a stored token by passing that token to the shared scanner's
 * EXIT gate stream and filtering with AddressNormalizer.DEFAULT.
 */
package app.qbox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;


import app.mapping2.AddressNormalizer;
import io.reactivex.Single;


public final class ExitGateSource extends QboxGateSource {
    public final String token;

    public ExitGateSource(String token) {
        super((DefaultConstructorMarker)null);
        this.token = token;
    }

    @Override
    public Single<GateEvent> observe(Context context) {
        // firstOrError makes the Single fail if the stream completes before any event passes the
        // filter.
        return QboxScanner.INSTANCE.observeGate(context, GateType.EXIT, this.token).filter(AddressNormalizer.DEFAULT).firstOrError();
    }
}
