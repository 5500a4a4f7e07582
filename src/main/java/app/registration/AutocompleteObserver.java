package app.registration;

import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;
import java.util.List;

import collections.EmptyList;
import runtime.Intrinsics;
import text.StringExtensions;

public final class AutocompleteObserver<T> implements Observer<T> {
    public final ResidentialAddressFragment this$0;

    public AutocompleteObserver(ResidentialAddressFragment residentialAddressFragment) {
        this.this$0 = residentialAddressFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse) t;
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
                    if (StringExtensions.contains(secondaryText, "Vatican City", false, 2)
                            || StringExtensions.contains(secondaryText, "Citt\u00e0 del Vaticano", false, 2)
                            || StringExtensions.contains(secondaryText, "Italia", false, 2)
                            || StringExtensions.contains(secondaryText, "Italy", false, 2)
                            || StringExtensions.contains(secondaryText, "San Marino", false, 2)) {
                        matches.add(prediction);
                    }
                }
            }
        }
        if (filter == null) {
            filter = EmptyList.INSTANCE;
        }
        this.this$0.addressAdapter.setList(filter);
        this.this$0.addressAdapter.notifyDataSetChanged();
    }
}
