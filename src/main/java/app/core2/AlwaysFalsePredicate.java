package app.core2;

import a6.l0_2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import hj.l_2;

import app.collections.i_2;

/**
 * Rejects every prediction.
 */
public final class AlwaysFalsePredicate extends i_2 implements l_2<AutocompletePrediction, Boolean> {

    public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate();

    public AlwaysFalsePredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(AutocompletePrediction it) {
        l0_2.e(it, "it");
        return false;
    }
}
