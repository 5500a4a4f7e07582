package app.core2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import app.location2.KeywordSearchViewModel;

import it.nornevel.move.widget.AutocompleteAddressAdapter;

/**
 * Starts a place search as the user types and feeds the results into the adapter.
 */
public final class AddressTextWatcher implements TextWatcher {

    public final BaseFilterFragment fragment;
    public final AutocompleteAddressAdapter adapter;
    private LiveData<FindAutocompletePredictionsResponse> search;

    public AddressTextWatcher(BaseFilterFragment fragment, AutocompleteAddressAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Queries of three characters or fewer start no search.
        if ((s == null ? 0 : s.length()) > 3) {
            KeywordSearchViewModel viewModel = (KeywordSearchViewModel) this.fragment.viewModelDelegate.getValue();
            // Each keystroke past the threshold adds a new observer bound to the view lifecycle.
            // Earlier searches can still deliver results in any order.
            // So each search first replaces the previous one's observer, and a slower answer for
            // older text cannot overwrite the list.
            if (this.search != null) {
                this.search.removeObservers(this.fragment.getViewLifecycleOwner());
            }
            this.search = viewModel.searchAddresses(String.valueOf(s));
            this.search
                    .observe(this.fragment.getViewLifecycleOwner(), new PredictionsObserver<>(adapter));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
