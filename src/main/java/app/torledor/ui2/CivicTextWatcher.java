/*
 * Keeps the address being edited in sync with the civic-number field: each keystroke creates the
 * fragment's selectedAddress if it is absent, stores the text as its civic value, toggles the
 * field's error and refreshes the confirm button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import app.binding.ModifyShippingAddressBinding;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class CivicTextWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment fragment;

    public CivicTextWatcher(ModifyShippingAddressFragment modifyShippingAddressFragment) {
        this.fragment = modifyShippingAddressFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A blank model with all ten fields null is created on first input, so a civic typed
        // before any address is chosen still has somewhere to be stored.
        if (this.fragment.selectedAddress == null) {
            this.fragment.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel telepedaggiPVAddressModel = this.fragment.selectedAddress;
        if (telepedaggiPVAddressModel != null) {
            telepedaggiPVAddressModel.setCivic(String.valueOf(charSequence));
        }
        // An empty field gets an error with empty text, marking it invalid without a message; any
        // typed character clears the error.
        if (String.valueOf(charSequence).length() > 0) {
            ((ModifyShippingAddressBinding) this.fragment.getBinding()).addressForm.civicoTextField.resetError();
        } else {
            ((ModifyShippingAddressBinding) this.fragment.getBinding()).addressForm.civicoTextField.setError("");
        }
        // Runs after the model and error are updated, so the button reflects the new civic value.
        this.fragment.updateConfirmButton();
    }
}
