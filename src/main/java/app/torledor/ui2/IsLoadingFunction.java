/*
 * Wraps a State captured at construction as a no-argument function that returns true only when
 * that state is LOADING.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.State;

public final class IsLoadingFunction extends Lambda implements Function0 {
    public final State state;

    public IsLoadingFunction(State state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(this.state == State.LOADING);
    }
}
