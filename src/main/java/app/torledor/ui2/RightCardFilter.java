/*
 * Predicate over Places autocomplete predictions that returns false for every non-null prediction;
 * a null prediction throws on the parameter check. The single INSTANCE is reused because it holds
 * no state.
 */
package app.torledor.ui2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns false for every prediction.
 */
public final class RightCardFilter extends Lambda<Object> implements Function1<AutocompletePrediction, Object> {
    public static final RightCardFilter INSTANCE = new RightCardFilter();

    public RightCardFilter() {
        super(1);
    }

    @Override
    public Object invoke(AutocompletePrediction autocompletePrediction) {
        Intrinsics.checkNotNullParameter(autocompletePrediction, "it");
        return false;
    }
}
