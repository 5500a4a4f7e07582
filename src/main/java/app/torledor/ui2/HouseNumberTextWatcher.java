/*
 * Validates the house-number field of the shipping-address form as the user types. Empty text sets
 * the civico error, any other text clears it, and after each edit the owner re-evaluates its
 * confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.ModifyShippingAddressBinding;

/**
 * Watches house number input and toggles the confirm button state.
 */
public final class HouseNumberTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment owner;

    public HouseNumberTextWatcher(ModifyShippingAddressFragment $owner) {
        owner = $owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null editable into the word null, which has length 4 and so
        // counts as filled.
        boolean z = String.valueOf(editable).length() > 0;
        if (z) {
            ((ModifyShippingAddressBinding) owner.getBinding()).addressForm.civicoTextField.resetError();
        } else if (!z) {
            ((ModifyShippingAddressBinding) owner.getBinding()).addressForm.civicoTextField.setError(owner.getString(R.string.torledor_vendita_dispositivi_civico_error));
        }
        // Runs on both paths, after the error state is set, so the button always reflects the
        // field's latest state.
        owner.updateConfirmButton();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
