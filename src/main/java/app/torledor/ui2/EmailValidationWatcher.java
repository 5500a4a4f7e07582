/*
 * Checks both e-mail fields of the change-e-mail form each time the watched text changes. The
 * edited text decides the error on secondField and the text of the stored field decides the error
 * on firstField. Both values are trimmed before checking, so a blank field clears its error
 * instead of showing one. Both trimmed values then go to validateEmails.
 */
package app.torledor.ui2;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ScrollFormBinding3;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;
import app.validation.EmailValidator;

public final class EmailValidationWatcher implements TextWatcher {
    public final TextField field;
    public final ChangeEmailFragment owner;

    @Override
    public void afterTextChanged(Editable editable) {
        String email = String.valueOf(editable);
        if (!EmailValidator.isValidEmail(StringsKt.trim(email).toString()) && !StringsKt.isBlank(String.valueOf(editable))) {
            ((ScrollFormBinding3) this.owner.getBinding()).secondField.setError(this.owner.getString(R.string.assistance_invalid_email));
        } else {
            ((ScrollFormBinding3) this.owner.getBinding()).secondField.resetError();
        }
        String editText = ChangeEmailFragment.getEditText(this.field).getText().toString();
        if (!EmailValidator.isValidEmail(StringsKt.trim(editText).toString())
                && !StringsKt.isBlank(ChangeEmailFragment.getEditText(this.field).getText().toString())) {
            ((ScrollFormBinding3) this.owner.getBinding()).firstField.setError(this.owner.getString(R.string.assistance_invalid_email));
        } else {
            ((ScrollFormBinding3) this.owner.getBinding()).firstField.resetError();
        }
        String secondMail = String.valueOf(editable);
        CharSequence trimmedSecondMail = StringsKt.trim(secondMail);
        String firstMail = ChangeEmailFragment.getEditText(this.field).getText().toString();
        // The edited text is passed first and the stored field's text second.
        ChangeEmailFragment.validateEmails(this.owner, trimmedSecondMail.toString(), StringsKt.trim(firstMail).toString());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public EmailValidationWatcher(ChangeEmailFragment changeEmailFragment, TextField textField) {
        this.owner = changeEmailFragment;
        this.field = textField;
    }
}
