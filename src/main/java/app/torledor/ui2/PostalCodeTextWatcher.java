/*
 * Validates the postal-code field of the shipping-address form on each edit. Empty text sets the
 * cap error from the registration strings, any other text clears it, and the owner then refreshes
 * its confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.ModifyShippingAddressBinding;

/**
 * Watches postal code input and toggles the confirm button state.
 */
public final class PostalCodeTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment owner;

    public PostalCodeTextWatcher(ModifyShippingAddressFragment $owner) {
        owner = $owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked here, not format; String.valueOf maps a null editable to the
        // text null, which counts as non-empty.
        if (String.valueOf(editable).length() > 0) {
            ((ModifyShippingAddressBinding) owner.getBinding()).addressForm.capTextField.resetError();
        } else {
            ((ModifyShippingAddressBinding) owner.getBinding()).addressForm.capTextField.setError(owner.getString(R.string.registration_step_1_cap_error));
        }
        // Called after the error update on both branches, so the confirm button reflects the new
        // field state.
        owner.updateConfirmButton();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
