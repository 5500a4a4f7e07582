/*
 * Common base for one-shot gate sources: each subclass turns a Context into a Single gate event.
 */
package app.qbox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import io.reactivex.Single;


public abstract class QboxGateSource {
    public QboxGateSource(DefaultConstructorMarker marker) {}

    public abstract Single<GateEvent> observe(Context context);
}
