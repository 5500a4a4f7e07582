/*
 * Keeps the owner fragment's address model in step with the civic text field. Each text change
 * creates an empty model if none exists, stores the text as its civic value, sets or clears the
 * field's error depending on whether the text is empty, and then asks the fragment to re-check its
 * submit button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ClaimsReplaceDeviceBinding;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.widget.TextField;

/**
 * A simple [TextWatcher] implementation that allows us to control
 * the actions taken place when the state of the text field changes.
 */
public final class CivicTextWatcher2 implements TextWatcher {

    public final TelepedaggiClaimFragment owner;

    public CivicTextWatcher2(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.owner = telepedaggiClaimFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.owner.addressModel == null) {
            this.owner.addressModel = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel addressModel = this.owner.addressModel;
        if (addressModel != null) {
            addressModel.setCivic(String.valueOf(charSequence));
        }
        // The check uses the text converted with String.valueOf. Empty text is flagged through
        // setError with an empty message, and any non-empty text resets the error.
        if (String.valueOf(charSequence).length() > 0) {
            ((TextField) ((ClaimsReplaceDeviceBinding) this.owner.getBinding()).claimFormLayout.civicText).resetError();
        } else {
            ((TextField) ((ClaimsReplaceDeviceBinding) this.owner.getBinding()).claimFormLayout.civicText).setError("");
        }
        // This runs after the model is updated, so the button check sees the civic value just
        // typed.
        this.owner.updateSubmitButton();
    }
}
