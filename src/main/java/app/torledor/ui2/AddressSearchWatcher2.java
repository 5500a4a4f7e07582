/*
 * Starts an address autocomplete search as the user types and feeds the results to the shared
 * adapter. Each text change with more than three characters asks the fragment's resource view
 * model for predictions and observes the returned LiveData with an AutocompleteResultObserver
 * bound to the view lifecycle. The search field remembers the current LiveData so the next search
 * can detach it first. Shorter text starts nothing and leaves the previous list and observer in
 * place.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import it.nornevel.move.widget.AutocompleteAddressAdapter;

public final class AddressSearchWatcher2 implements TextWatcher {
    public final TelepedaggiClaimFragment fragment;
    public final AutocompleteAddressAdapter adapter;
    /**
     * Latest prediction LiveData, or null before the first search; the next qualifying text change
     * detaches its observers.
     */
    private LiveData<FindAutocompletePredictionsResponse> search;

    public AddressSearchWatcher2(TelepedaggiClaimFragment telepedaggiClaimFragment, AutocompleteAddressAdapter autocompleteAddressAdapter) {
        this.fragment = telepedaggiClaimFragment;
        this.adapter = autocompleteAddressAdapter;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // Needs at least four characters: "Rom" (3) is ignored, "Roma" (4) searches; null counts
        // as length 0.
        if ((charSequence == null ? 0 : charSequence.length()) > 3) {
            TelepedaggiClaimFragment this$0 = this.fragment;
            TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
            // Each search replaces the previous one's observer, so a slower answer for older text
            // cannot overwrite the list.
            if (this.search != null) {
                this.search.removeObservers(this.fragment.getViewLifecycleOwner());
            }
            // The whole current text is sent each time, not only the changed range described by
            // the start and count arguments.
            this.search = this$0.getResourceViewModel().searchAddresses(String.valueOf(charSequence));
            // Observing with the view lifecycle owner stops delivery once the fragment's view is
            // destroyed.
            this.search.observe(this.fragment.getViewLifecycleOwner(), new AutocompleteResultObserver<>(this.adapter));
        }
    }
}
