/*
 * Validates the postal code field of the alternative address card in TorledorDevicesFragment after
 * every edit. Empty text sets the field's error message, any other text clears it. Either way, the
 * fragment then re-evaluates its continue button.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.DeviceBinding;

public final class PostalCodeTextWatcher implements TextWatcher {

    public final TorledorDevicesFragment fragment;

    public PostalCodeTextWatcher(TorledorDevicesFragment torledorDevicesFragment) {
        this.fragment = torledorDevicesFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only presence is checked, with no format check. Also, String.valueOf of a null Editable
        // gives "null", length 4, so a null value counts as filled.
        boolean areEqual = String.valueOf(editable).length() > 0;
        if (areEqual) {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.capTextField.resetError();
        } else {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.capTextField.setError(this.fragment.getString(R.string.registration_step_1_cap_error));
        }
        // Runs after the error state is updated, whichever branch was taken.
        this.fragment.updateContinueButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
