/*
 * Keeps the state field of the claim fragment's addressModel in step with its input. Each change
 * creates an empty address model when none exists, stores the typed text as the state and then
 * refreshes the submit button, so the button reflects the current value.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class StateTextWatcher2 implements TextWatcher {
    public final TelepedaggiClaimFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public StateTextWatcher2(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.fragment = telepedaggiClaimFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (this.fragment.addressModel == null) {
            this.fragment.addressModel = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel addressModel = this.fragment.addressModel;
        if (addressModel != null) {
            addressModel.setState(String.valueOf(charSequence));
        }
        this.fragment.updateSubmitButton();
    }
}
