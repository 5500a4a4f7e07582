package app.torledor.ui2;

import app.collections.LambdaBase;
import checks.NullChecks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import functions.UnaryFunction;

/**
 * Shared predicate that rejects every autocomplete prediction. The parameter must be non-null even
 * though its value is ignored.
 */
public final class NoFilterPredicate extends LambdaBase implements UnaryFunction {
    public static final NoFilterPredicate INSTANCE = new NoFilterPredicate();

    public NoFilterPredicate() {
        super(1);
    }

    @Override // functions.UnaryFunction
    public Object invoke(Object obj) {
        NullChecks.checkParameterIsNotNull((AutocompletePrediction) obj, "it");
        // Always false, whatever the input.
        return Boolean.FALSE;
    }
}
