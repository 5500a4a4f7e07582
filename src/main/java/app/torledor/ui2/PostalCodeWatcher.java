/*
 * Copies the postal code field into the fragment's selected address as the user types. It creates
 * an empty address first if none is selected, then marks an empty code as an error and refreshes
 * the confirm button. Only onTextChanged does any work, because the before and after hooks are
 * empty.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

import app.binding.ModifyShippingAddressBinding;

public final class PostalCodeWatcher implements TextWatcher {
    public final ModifyShippingAddressFragment owner;

    public PostalCodeWatcher(ModifyShippingAddressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int count) {
        if (this.owner.selectedAddress == null) {
            // Making the model first means the typed code always has an address to be stored in,
            // even before the user picks one.
            this.owner.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }

        // Aggiorna l'oggetto selectedAddress
        TelepedaggiPVAddressModel telepedaggiPVAddressModel = this.owner.selectedAddress;
        if (telepedaggiPVAddressModel != null) {
            // String.valueOf turns a null sequence into "null", so the stored postal code is never
            // null.
            telepedaggiPVAddressModel.setCap(String.valueOf(charSequence));
        }

        // Controlla la validità del CAP
        boolean isValid = String.valueOf(charSequence).length() > 0;

        // Resetta o mostra errore in base alla validità
        if (isValid) {
            // Any non-empty text clears the error, with no check on format or length, so a single
            // "1" passes.
            ModifyShippingAddressFragment modifyShippingAddressFragment = this.owner;
            ((ModifyShippingAddressBinding) modifyShippingAddressFragment.getBinding()).addressForm.capTextField.resetError();
        } else {
            ModifyShippingAddressFragment modifyShippingAddressFragment2 = this.owner;
            // setError is given an empty message, so the field goes into its error state with no
            // text.
            String emptyAddressError = "";
            ((ModifyShippingAddressBinding) modifyShippingAddressFragment2.getBinding()).addressForm.capTextField.setError(emptyAddressError);
        }

        // Aggiorna il bottone di conferma
        this.owner.updateConfirmButton();
    }
}
