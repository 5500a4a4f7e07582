package app.parking.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.widget.AutocompleteAddressAdapter;

public final class AddressSearchTextWatcher implements TextWatcher {
    public final AddressSearchFragment fragment;
    public final AutocompleteAddressAdapter adapter;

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
            addressSearchFragment.getSearchViewModel().searchItalianAddresses(String.valueOf(charSequence)).observe(this.fragment.getViewLifecycleOwner(), new AutocompletePredictionsObserver<>(this.adapter));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
