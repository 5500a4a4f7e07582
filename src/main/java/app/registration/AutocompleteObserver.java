/*
 * Narrows a Places autocomplete response to predictions whose secondary text names Italy, Vatican
 * City or San Marino. It then puts the result into the owning fragment's address adapter and
 * redraws it. SearchTextWatcher creates one of these for each search and attaches it to the
 * LiveData returned by the address view model, so each emitted response replaces the adapter list
 * as a whole.
 */
package app.registration;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.List;


/**
 * T is cast to FindAutocompletePredictionsResponse without a type check, so this observer must
 * only be attached to LiveData of that type.
 */
public final class AutocompleteObserver<T> implements Observer<T> {
    public final ResidentialAddressFragment this$0;

    public AutocompleteObserver(ResidentialAddressFragment residentialAddressFragment) {
        this.this$0 = residentialAddressFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) t;
        // Stays null when the response or its prediction list is null; it then becomes an empty
        // list below, so stale suggestions are cleared rather than left on screen.
        List filter = null;
        if (response != null) {
            List<AutocompletePrediction> autocompletePredictions = response.getAutocompletePredictions();
            if (autocompletePredictions != null) {
                ArrayList<AutocompletePrediction> matches = new ArrayList<>();
                filter = matches;
                for (AutocompletePrediction prediction : autocompletePredictions) {
                    SpannableString secondaryText = prediction.getSecondaryText(new StyleSpan(1));
                    Intrinsics.checkNotNullExpressionValue(secondaryText, "secText");
                    // Keep only places in Italy, Vatican City or San Marino
                    if (StringsKt.contains(secondaryText, "Vatican City", false)
                            || StringsKt.contains(secondaryText, "Citt\u00e0 del Vaticano", false)
                            || StringsKt.contains(secondaryText, "Italia", false)
                            || StringsKt.contains(secondaryText, "Italy", false)
                            || StringsKt.contains(secondaryText, "San Marino", false)) {
                        // Matching is case-sensitive because ignoreCase is false: "Roma, RM,
                        // Italia" is kept, while "Lyon, France" and "roma, italia" are dropped.
                        matches.add(prediction);
                    }
                }
            }
        }
        if (filter == null) {
            filter = EmptyList.INSTANCE;
        }
        // The list is replaced, not appended to, and notifyDataSetChanged then redraws every row.
        this.this$0.addressAdapter.setList(filter);
        this.this$0.addressAdapter.notifyDataSetChanged();
    }
}
