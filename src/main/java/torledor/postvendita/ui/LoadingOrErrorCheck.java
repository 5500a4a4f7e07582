/*
 * Answers, when invoked with no arguments, whether the State captured at construction is LOADING
 * or ERROR, and returns the result as a boxed Boolean; any other value, including null, gives
 * false.
 */
package torledor.postvendita.ui;

import it.nornevel.move.core.torledorPostVendita.model.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingOrErrorCheck extends Lambda implements Function0 {
    public final State state;

    @Override
    public Object invoke() {
        State state = this.state;
        return state == State.LOADING || state == State.ERROR;
    }

    public LoadingOrErrorCheck(State state) {
        super(0);
        this.state = state;
    }
}
