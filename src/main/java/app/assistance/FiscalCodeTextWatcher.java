/*
 * Checks the fiscal code field after each edit with EmailValidator.isValidFiscalCode. Valid text
 * is stored in the view model, and anything else stores null.
 */
package app.assistance;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.AssistanceBinding;
import app.validation.EmailValidator;

public final class FiscalCodeTextWatcher implements TextWatcher {
    public final AssistanceFragment fragment;

    public FiscalCodeTextWatcher(AssistanceFragment assistanceFragment) {
        this.fragment = assistanceFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((AssistanceBinding) this.fragment.getBinding()).codiceFiscale.resetError();
        // String.valueOf turns a null Editable into the text "null", which is then checked like
        // any other input.
        if (!EmailValidator.isValidFiscalCode(String.valueOf(editable))) {
            this.fragment.getViewModel().updateFiscalCode(null);
            // An empty field stores null without showing an error. Only non-empty invalid text is
            // flagged.
            if (String.valueOf(editable).length() > 0) {
                ((AssistanceBinding) this.fragment.getBinding()).codiceFiscale.setError(this.fragment.getString(R.string.assistance_invalid_fiscal_code));
            }
        } else {
            this.fragment.getViewModel().updateFiscalCode(String.valueOf(editable));
            ((AssistanceBinding) this.fragment.getBinding()).codiceFiscale.resetError();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
