/*
 * Pushes each autocomplete response into an address adapter and refreshes the shown suggestions.
 */
package app.core2;

import kotlin.collections.EmptyList;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import androidx.lifecycle.Observer;

import it.nornevel.move.widget.AutocompleteAdapter;
import it.nornevel.move.widget.AutocompleteAddressAdapter;

import java.util.List;

public final class PredictionsObserver<T> implements Observer<FindAutocompletePredictionsResponse> {

    public final AutocompleteAddressAdapter<AutocompletePrediction> adapter;

    public PredictionsObserver(AutocompleteAddressAdapter<AutocompletePrediction> adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged(FindAutocompletePredictionsResponse response) {
        AutocompleteAdapter autocompleteAdapter = adapter;
        // A null response or a null prediction list becomes an empty list, which clears the
        // suggestions instead of leaving earlier ones in place.
        List<AutocompletePrediction> list = response == null ? null : response.getAutocompletePredictions();
        autocompleteAdapter.setList(list == null ? EmptyList.INSTANCE : list);
        // Redraws the whole list, since the observer does not know which entries changed.
        adapter.notifyDataSetChanged();
    }
}
