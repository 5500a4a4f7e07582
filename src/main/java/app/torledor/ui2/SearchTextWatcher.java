/*
 * Text watcher for the shipping-address form that re-evaluates the fragment's confirm button on
 * every text change. The before and after callbacks are left empty.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment fragment;

    public SearchTextWatcher(final ModifyShippingAddressFragment modifyShippingAddressFragment) {
        fragment = modifyShippingAddressFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs for each edit, including deletions, so the button state follows the current text.
        fragment.updateConfirmButton();
    }
}
