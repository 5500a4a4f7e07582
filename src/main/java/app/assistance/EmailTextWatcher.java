/*
 * Checks the email field after each edit. Empty text and malformed text each show their own error
 * on the field and store null in the view model. Only text accepted by EmailValidator is stored.
 */
package app.assistance;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.R;

import app.binding.AssistanceBinding;
import app.validation.EmailValidator;

public final class EmailTextWatcher implements TextWatcher {
    public final AssistanceFragment fragment;

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    public EmailTextWatcher(final AssistanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((AssistanceBinding) fragment.getBinding()).email.resetError();
        // Null or empty text gets the "insert email" message, which is separate from the
        // invalid-format message used below.
        if (!(editable != null && editable.length() != 0)) {
            ((AssistanceBinding) fragment.getBinding()).email.setError(fragment.getString(R.string.assistance_inserisci_email));
            // Storing null keeps the view model from holding an address that the field no longer
            // shows.
            fragment.getViewModel().updateEmail(null);
            return;
        }
        if (!EmailValidator.isValidEmail(editable.toString())) {
            fragment.getViewModel().updateEmail(null);
            if ((editable.toString().length() > 0) != false) {
                ((AssistanceBinding) fragment.getBinding()).email.setError(fragment.getString(R.string.assistance_invalid_email));
            }
        } else {
            // Only an address that passes validation reaches the view model.
            fragment.getViewModel().updateEmail(editable.toString());
            ((AssistanceBinding) fragment.getBinding()).email.resetError();
        }
    }
}
