/*
 * Drives address autocomplete from the search field of ResidentialAddressFragment. Empty text
 * clears the suggestion list, and text longer than three characters starts a search whose LiveData
 * result feeds a new AutocompleteObserver. Only onTextChanged acts; the other two callbacks are
 * empty.
 */
package app.registration;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core2.SelfRemovingObserver;

public final class SearchTextWatcher implements TextWatcher {
    public final ResidentialAddressFragment this$0;

    public SearchTextWatcher(ResidentialAddressFragment residentialAddressFragment) {
        this.this$0 = residentialAddressFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean z;
        // Null or zero-length text counts as empty.
        if (charSequence != null && charSequence.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.this$0.addressAdapter.setList(EmptyList.INSTANCE);
            this.this$0.addressAdapter.notifyDataSetChanged();
        } else if (charSequence.length() > 3) {
            ResidentialAddressFragment residentialAddressFragment = this.this$0;
            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
            LiveData searchAddresses = residentialAddressFragment.getAddressViewModel().searchAddresses(charSequence.toString());
            LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Every qualifying keystroke starts its own search and observer; the
            // AutocompleteObserver is wrapped in a SelfRemovingObserver together with the LiveData
            // it observes.
            searchAddresses.observe(viewLifecycleOwner, new SelfRemovingObserver(new AutocompleteObserver<>(this.this$0), searchAddresses));
        }
    }
}
