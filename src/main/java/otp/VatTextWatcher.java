/*
 * Validates the step-1 partita IVA after every edit with EmailValidator.isValidPartitaIva. The raw
 * text is stored in the view model when valid; otherwise null is stored and an error shown.
 * RegistrationClickListener later reads the stored value to run the customer lookup.
 */
package otp;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.RegistrationBusinessStep1Binding;
import app.validation.EmailValidator;
import it.nornevel.move.R;

public final class VatTextWatcher implements TextWatcher {
    public final ReviewFragment owner;

    public VatTextWatcher(ReviewFragment businessRegistrationFragment) {
        this.owner = businessRegistrationFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((RegistrationBusinessStep1Binding) this.owner.getBinding()).partitaIvaField.resetError();
        // Unlike the step-2 watchers, there is no empty check, so clearing the field shows the
        // error too.
        if (!EmailValidator.isValidPartitaIva(String.valueOf(editable))) {
            this.owner.getViewModel().setPartitaIva(null);
            ((RegistrationBusinessStep1Binding) this.owner.getBinding()).partitaIvaField.setError(this.owner.getString(R.string.registration_business_step1_partita_iva_error));
            return;
        }
        // Stored untrimmed, exactly as typed.
        this.owner.getViewModel().setPartitaIva(String.valueOf(editable));
        ((RegistrationBusinessStep1Binding) this.owner.getBinding()).partitaIvaField.resetError();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
