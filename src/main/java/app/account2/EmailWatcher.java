/*
 * Live validation for the address whose errors show on newEmailField. After each edit it refreshes
 * that field's error from the typed text, then re-checks the text of the stored TextField and
 * refreshes confirmEmailField, so both errors stay current when only one box changes. Finally it
 * hands both trimmed addresses to ChangeEmailFragment.validateNewEmail.
 */
package app.account2;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import app.validation.EmailValidator;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;
import app.binding.ChangeEmailBinding;

public final class EmailWatcher implements TextWatcher {

    @Nullable
    public final ChangeEmailFragment fragment;

    @Nullable
    public final TextField field;

    public EmailWatcher(@Nullable ChangeEmailFragment changeEmailFragment, @Nullable TextField textField) {
        this.fragment = changeEmailFragment;
        this.field = textField;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        // Empty or whitespace-only text is accepted, so clearing the box removes the error rather
        // than flagging it.
        if (EmailValidator.isValidEmail(StringsKt.trim(String.valueOf(editable)).toString()) || StringsKt.isBlank(String.valueOf(editable))) {
            ((ChangeEmailBinding) this.fragment.getBinding()).newEmailField.resetError();
        } else {
            ((ChangeEmailBinding) this.fragment.getBinding()).newEmailField.setError(this.fragment.getString(R.string.assistance_invalid_email));
        }
        // The stored field is read again on every call, so its error is recomputed from its
        // current text each time this text changes.
        if (EmailValidator.isValidEmail(StringsKt.trim(ChangeEmailFragment.getEditText(this.field).getText().toString()).toString()) || StringsKt.isBlank(ChangeEmailFragment.getEditText(this.field).getText().toString())) {
            ((ChangeEmailBinding) this.fragment.getBinding()).confirmEmailField.resetError();
        } else {
            ((ChangeEmailBinding) this.fragment.getBinding()).confirmEmailField.setError(this.fragment.getString(R.string.assistance_invalid_email));
        }
        ChangeEmailFragment changeEmailFragment = this.fragment;
        // The watched text goes first and the stored field's text second, both trimmed.
        ChangeEmailFragment.validateNewEmail(changeEmailFragment, StringsKt.trim(String.valueOf(editable)).toString(), StringsKt.trim(ChangeEmailFragment.getEditText(this.field).getText().toString()).toString());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
