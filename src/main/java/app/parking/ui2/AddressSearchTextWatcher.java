/*
 * Turns edits in an address field into autocomplete searches. Each qualifying change asks the
 * fragment's search view model for Italian address predictions and binds the returned LiveData to
 * the adapter through an AutocompletePredictionsObserver tied to the fragment's view lifecycle.
 * The only state is the latest search LiveData, which is kept so its observer can be detached
 * before the next search starts.
 */
package app.parking.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.widget.AutocompleteAddressAdapter;

public final class AddressSearchTextWatcher implements TextWatcher {
    public final AddressSearchFragment fragment;
    public final AutocompleteAddressAdapter adapter;
    /**
     * The most recent search LiveData. It is null until the first search and is replaced on every
     * qualifying edit.
     */
    private LiveData<FindAutocompletePredictionsResponse> search;

    public AddressSearchTextWatcher(AddressSearchFragment addressSearchFragment, AutocompleteAddressAdapter autocompleteAddressAdapter) {
        this.fragment = addressSearchFragment;
        this.adapter = autocompleteAddressAdapter;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Search only once more than three characters are typed
        if ((charSequence == null ? 0 : charSequence.length()) > 3) {
            AddressSearchFragment addressSearchFragment = this.fragment;
            int defaultMode = AddressSearchFragment.DEFAULT_MODE;
            // Each search replaces the previous one's observer, so a slower answer for older text
            // cannot overwrite the list.
            if (this.search != null) {
                this.search.removeObservers(this.fragment.getViewLifecycleOwner());
            }
            this.search = addressSearchFragment.getSearchViewModel().searchItalianAddresses(String.valueOf(charSequence));
            // Observing with the view lifecycle owner stops updates once the fragment's view is
            // destroyed.
            this.search.observe(this.fragment.getViewLifecycleOwner(), new AutocompletePredictionsObserver<>(this.adapter));
        }
    }

    /**
     * Only onTextChanged acts. This callback and beforeTextChanged are required by TextWatcher and
     * do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
