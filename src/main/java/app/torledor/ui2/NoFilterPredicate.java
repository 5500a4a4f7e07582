/*
 * A shared single-argument predicate over autocomplete predictions that answers false for every
 * prediction.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

public final class NoFilterPredicate extends Lambda implements Function1 {
    /**
     * One stateless instance is enough, since invoke keeps no state.
     */
    public static final NoFilterPredicate INSTANCE = new NoFilterPredicate();

    public NoFilterPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument throws here, and a value of another type fails the cast first.
        Intrinsics.checkParameterIsNotNull((AutocompletePrediction) obj, "it");
        return Boolean.FALSE;
    }
}
