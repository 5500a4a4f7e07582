/*
 * Validates the street number field of the alternative address card in TorledorDevicesFragment
 * after each edit. Empty text shows the street number error message, and any other text removes
 * it. The fragment's continue button state is then refreshed.
 */
package app.bralevan;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.DeviceBinding;

public final class StreetNumberTextWatcher implements TextWatcher {

    public final TorledorDevicesFragment fragment;

    public StreetNumberTextWatcher(TorledorDevicesFragment torledorDevicesFragment) {
        this.fragment = torledorDevicesFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable becomes the string "null" here, so it passes as filled. A single
        // character such as "1" is enough to clear the error.
        boolean areEqual = String.valueOf(editable).length() > 0;
        if (areEqual) {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.civicoTextField.resetError();
        } else {
            ((DeviceBinding) this.fragment.getBinding()).altroIndirizzoCard.civicoTextField.setError(this.fragment.getString(R.string.torledor_vendita_dispositivi_civico_error));
        }
        // The refresh runs in both branches, after the field's error state is set.
        this.fragment.updateContinueButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
