/*
 * Produces one entry-gate event: it asks the shared scanner for ENTER gate events with no token,
 * keeps only those passing ResultMapper.INSTANCE, and takes the first.
 */
package app.qbox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;


import app.mapping.ResultMapper;
import io.reactivex.Single;


public final class EnterGateSource extends QboxGateSource {
    public static final EnterGateSource INSTANCE = new EnterGateSource();
    @Override
    public Single<GateEvent> observe(Context context) {
        return QboxScanner.INSTANCE.observeGate(context, GateType.ENTER, (String)null).filter(ResultMapper.INSTANCE).firstOrError();
    }
    public EnterGateSource() { super((DefaultConstructorMarker)null); }
}
