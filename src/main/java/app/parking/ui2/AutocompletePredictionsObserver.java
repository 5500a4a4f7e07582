/*
 * Pushes each autocomplete response into the address adapter and asks it to redraw, so the
 * suggestion list shows the predictions of the last delivered response.
 */
package app.parking.ui2;

import kotlin.collections.EmptyList;
import androidx.lifecycle.Observer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.widget.AutocompleteAdapter;
import it.nornevel.move.widget.AutocompleteAddressAdapter;

import java.util.List;

public final class AutocompletePredictionsObserver<T> implements Observer {
    public final AutocompleteAddressAdapter<AutocompletePrediction> adapter;

    @Override
    public void onChanged(Object obj) {
        FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
        AutocompleteAdapter autocompleteAdapter = this.adapter;
        List<AutocompletePrediction> list;
        // A null response and a response with a null prediction list both become an empty list, so
        // the adapter is emptied rather than left holding earlier suggestions.
        if (findAutocompletePredictionsResponse == null) {
            list = null;
        } else {
            list = findAutocompletePredictionsResponse.getAutocompletePredictions();
        }
        autocompleteAdapter.setList(list == null ? EmptyList.INSTANCE : list);
        // Makes the list view rebind its rows from the list just set.
        this.adapter.notifyDataSetChanged();
    }

    public AutocompletePredictionsObserver(AutocompleteAddressAdapter<AutocompletePrediction> autocompleteAddressAdapter) {
        this.adapter = autocompleteAddressAdapter;
    }
}
