/*
 * A predicate over place autocomplete predictions that rejects every one, shared through INSTANCE;
 * a null argument makes the check throw instead of returning false.
 */
package app.core2;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.libraries.places.api.model.AutocompletePrediction;



public final class AlwaysFalsePredicate extends Lambda<Boolean> implements Function1<AutocompletePrediction, Boolean> {

    public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate();

    public AlwaysFalsePredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(AutocompletePrediction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return false;
    }
}
