/*
 * Receives an autocomplete response, filters its predictions by the text of their secondary line,
 * and replaces the adapter's list with the result. A null response or null prediction list clears
 * the adapter to an empty list instead of leaving old entries. The adapter is told to redraw after
 * every response.
 */
package app.torledor.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.widget.AutocompleteAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AutocompleteResultObserver<T> implements Observer {
    public final AutocompleteAddressAdapter<AutocompletePrediction> adapter;

    public AutocompleteResultObserver(AutocompleteAddressAdapter<AutocompletePrediction> autocompleteAddressAdapter) {
        this.adapter = autocompleteAddressAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The cast fails with ClassCastException if the LiveData carries any other type.
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
        List list2 = null;
        if (findAutocompletePredictionsResponse != null) {
            List<AutocompletePrediction> list = findAutocompletePredictionsResponse.getAutocompletePredictions();
            if (list != null) {
                // An empty prediction list yields an empty ArrayList, which also empties the
                // adapter.
                ArrayList arrayList = new ArrayList();
                list2 = arrayList;
                // keep only predictions located in Italy, San Marino or Vatican City
                for (AutocompletePrediction autocompletePrediction : list) {
                    // The span only styles matched parts of the text, so the country checks below
                    // still see the plain characters.
                    SpannableString secondaryText = autocompletePrediction.getSecondaryText(new StyleSpan(1));
                    Intrinsics.checkExpressionValueIsNotNull(secondaryText, "secText");
                    // The checks are case sensitive and match anywhere in the text, so "Roma,
                    // Italia" passes while "roma, italia" or "Paris, France" do not.
                    if (StringsKt.contains(secondaryText, "Città del Vaticano", false) || StringsKt.contains(secondaryText, "Vatican City", false) || StringsKt.contains(secondaryText, "Italia", false) || StringsKt.contains(secondaryText, "Italy", false) || StringsKt.contains(secondaryText, "San Marino", false)) {
                        arrayList.add(autocompletePrediction);
                    }
                }
            }
        }
        // Reached when the response or its prediction list is null.
        if (list2 == null) {
            list2 = EmptyList.INSTANCE;
        }
        this.adapter.setList(list2);
        // The adapter is told every row may have changed, since the list is replaced in one step.
        this.adapter.notifyDataSetChanged();
    }
}
