/*
 * Zero-argument function that reports whether the State captured at construction is LOADING; the
 * answer never changes for a given instance.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns whether the current UI state represents a loading condition.
 */
public final class IsLoadingFunction2 extends Lambda<Object> implements Function0<Object> {
    public final State state;

    public IsLoadingFunction2(State state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        return (Object) Boolean.valueOf(state == State.LOADING);
    }
}
