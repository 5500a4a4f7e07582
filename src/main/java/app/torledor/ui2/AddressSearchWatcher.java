/*
 * Runs an address autocomplete search as the user types and feeds each result into the given
 * adapter. Every text change longer than three characters asks the fragment's view model for a new
 * predictions LiveData. It detaches the observers from the previous LiveData and observes the new
 * one with the fragment's view lifecycle owner, so results stop arriving once that view is
 * destroyed.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.widget.AutocompleteAddressAdapter;
import torledor.offers.VehicleListViewModel;

public final class AddressSearchWatcher implements TextWatcher {
    public final AutocompleteAddressAdapter adapter;
    public final ModifyShippingAddressFragment fragment;
    /**
     * Null until the first search. After that it always holds the latest search, kept so the next
     * search can detach it.
     */
    private LiveData<FindAutocompletePredictionsResponse> search;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AddressSearchWatcher(ModifyShippingAddressFragment modifyShippingAddressFragment, AutocompleteAddressAdapter autocompleteAddressAdapter) {
        this.fragment = modifyShippingAddressFragment;
        this.adapter = autocompleteAddressAdapter;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // searches only once more than three characters are typed
        if ((charSequence == null ? 0 : charSequence.length()) > 3) {
            // Each search replaces the previous one's observer, so a slower answer for older text
            // cannot overwrite the list.
            if (this.search != null) {
                this.search.removeObservers(this.fragment.getViewLifecycleOwner());
            }
            // For example, typing "Roma" (four characters) starts a search, while "Rom" leaves the
            // previous results in place.
            this.search = this.fragment.getViewModel().searchAddresses(String.valueOf(charSequence));
            this.search.observe(this.fragment.getViewLifecycleOwner(), new AutocompletePredictionObserver<>(this.adapter));
        }
    }
}
