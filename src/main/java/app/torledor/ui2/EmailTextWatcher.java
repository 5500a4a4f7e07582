/*
 * Validates an email field after each edit. It shows or clears an error on the binding's
 * firstField, then passes both trimmed texts to ChangeEmailFragment.validateEmails, the watched
 * field's text first and the edited text second.
 */
package app.torledor.ui2;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ScrollFormBinding3;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;
import app.validation.EmailValidator;

public final class EmailTextWatcher implements TextWatcher {
    public final TextField field;
    public final ChangeEmailFragment owner;

    public EmailTextWatcher(ChangeEmailFragment changeEmailFragment, TextField textField) {
        this.owner = changeEmailFragment;
        this.field = textField;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A blank input clears the error instead of flagging it, so an empty field shows no
        // message; any other text is trimmed before EmailValidator checks it.
        if (EmailValidator.isValidEmail(StringsKt.trim(String.valueOf(editable)).toString()) || StringsKt.isBlank(String.valueOf(editable))) {
            ((ScrollFormBinding3) this.owner.getBinding()).firstField.resetError();
        } else {
            ((ScrollFormBinding3) this.owner.getBinding()).firstField.setError(this.owner.getString(R.string.assistance_invalid_email));
        }
        // This runs whether or not the email is valid, so validateEmails sees every change to
        // either text.
        ChangeEmailFragment.validateEmails(this.owner, StringsKt.trim(ChangeEmailFragment.getEditText(this.field).getText().toString()).toString(), StringsKt.trim(String.valueOf(editable)).toString());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
