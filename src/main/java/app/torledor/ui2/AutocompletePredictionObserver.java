/*
 * Receives Places autocomplete responses and shows in the address adapter only those predictions
 * whose secondary text mentions Italy, Vatican City or San Marino. A null response or a null
 * prediction list empties the adapter instead of leaving the old rows. Every change ends with a
 * full notifyDataSetChanged.
 */
package app.torledor.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import it.nornevel.move.widget.AutocompleteAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AutocompletePredictionObserver<T> implements Observer {
    /**
     * Adapter whose list is replaced as a whole on each response; the observer never reads it
     * back.
     */
    public final AutocompleteAddressAdapter<AutocompletePrediction> adapter;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Iterable autocompletePredictions;
        ArrayList arrayList = null;
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
        if (findAutocompletePredictionsResponse != null && (autocompletePredictions = findAutocompletePredictionsResponse.getAutocompletePredictions()) != null) {
            ArrayList filtered = new ArrayList();
            for (Object element : autocompletePredictions) {
                AutocompletePrediction autocompletePrediction = (AutocompletePrediction) element;
                // The bold StyleSpan only styles the matched parts of the text. The contains
                // checks below read plain characters, so the span has no effect on filtering.
                SpannableString secText = autocompletePrediction.getSecondaryText(new StyleSpan(Typeface.BOLD));
                Intrinsics.checkNotNullExpressionValue(secText, "secText");
                // Plain substring match, case-sensitive because ignoreCase is false: "Roma, RM,
                // Italia" passes, "Roma, italia" does not, and "Nice, France" is dropped. Italy
                // and Vatican City are checked in both Italian and English spellings.
                if (StringsKt.contains(secText, "Città del Vaticano", false) || StringsKt.contains(secText, "Vatican City", false) || StringsKt.contains(secText, "Italia", false) || StringsKt.contains(secText, "Italy", false) || StringsKt.contains(secText, "San Marino", false)) {
                    filtered.add(element);
                }
            }
            arrayList = filtered;
        }
        AutocompleteAddressAdapter<AutocompletePrediction> autocompleteAddressAdapter = this.adapter;
        List list = arrayList;
        // arrayList stays null only when the response or its prediction list was null; an empty
        // filtered list is passed through unchanged.
        if (arrayList == null) {
            list = EmptyList.INSTANCE;
        }
        autocompleteAddressAdapter.setList(list);
        this.adapter.notifyDataSetChanged();
    }

    public AutocompletePredictionObserver(AutocompleteAddressAdapter<AutocompletePrediction> autocompleteAddressAdapter) {
        this.adapter = autocompleteAddressAdapter;
    }
}
