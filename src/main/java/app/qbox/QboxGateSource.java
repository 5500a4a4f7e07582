package app.qbox;

import android.content.Context;

import tc.q_2;

public abstract class QboxGateSource {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public QboxGateSource(ij.e_2 marker) {}

    public abstract q_2<GateEvent> observe(Context context);
}
