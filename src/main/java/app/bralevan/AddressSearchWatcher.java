/*
 * Runs a place autocomplete search as the user types an address and feeds the predictions into an
 * adapter. Each qualifying text change asks the fragment's shared view model for a new LiveData of
 * predictions. It then detaches the observers from the previous LiveData and observes the new one
 * with an AutocompletePredictionsObserver bound to the adapter.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.widget.AutocompleteAddressAdapter;
import app.parking.ui2.AutocompletePredictionsObserver;

public final class AddressSearchWatcher implements TextWatcher {
    public final TorledorDevicesFragment fragment;
    public final AutocompleteAddressAdapter addressAdapter;
    /**
     * Holds the LiveData of the most recent search; it stays null until the first text longer than
     * three characters.
     */
    private LiveData<FindAutocompletePredictionsResponse> search;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Search only once more than three characters have been typed
        if ((charSequence == null ? 0 : charSequence.length()) > 3) {
            // Each search replaces the previous one's observer, so a slower answer for older text
            // cannot overwrite the list.
            if (this.search != null) {
                this.search.removeObservers(this.fragment.getViewLifecycleOwner());
            }
            // For example, typing "Roma" (four characters) starts a search, while "Rom" does not.
            // The view lifecycle owner stops delivery once the fragment's view is destroyed.
            this.search = this.fragment.getSharedViewModel().searchAddresses(String.valueOf(charSequence));
            this.search.observe(this.fragment.getViewLifecycleOwner(), new AutocompletePredictionsObserver<>(this.addressAdapter));
        }
    }

    public AddressSearchWatcher(TorledorDevicesFragment fragment2, AutocompleteAddressAdapter autocompleteAddressAdapter) {
        this.fragment = fragment2;
        this.addressAdapter = autocompleteAddressAdapter;
    }
}
