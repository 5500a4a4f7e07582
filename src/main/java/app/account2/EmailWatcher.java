package app.account2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import d.EmailValidator;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;
import app.binding.ChangeEmailBinding;
import ql.l_2;
import ql.n_2;

/**
 * Watches the new email field: validates it, revalidates the confirmation field held in field, and
 * then rechecks both together.
 */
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
        // Whitespace is trimmed before checking, while blank input counts as no error.
        if (EmailValidator.isValidEmail(n_2.q0(String.valueOf(editable)).toString()) || l_2.K(String.valueOf(editable))) {
            ((ChangeEmailBinding) this.fragment.getBinding()).newEmailField.resetError();
        } else {
            ((ChangeEmailBinding) this.fragment.getBinding()).newEmailField.setError(this.fragment.getString(R.string.assistance_invalid_email));
        }
        // The confirmation field is rechecked here because its shown error would otherwise go
        // stale when only this field changes.
        if (EmailValidator.isValidEmail(n_2.q0(ChangeEmailFragment.getEditText(this.field).getText().toString()).toString()) || l_2.K(ChangeEmailFragment.getEditText(this.field).getText().toString())) {
            ((ChangeEmailBinding) this.fragment.getBinding()).confirmEmailField.resetError();
        } else {
            ((ChangeEmailBinding) this.fragment.getBinding()).confirmEmailField.setError(this.fragment.getString(R.string.assistance_invalid_email));
        }
        ChangeEmailFragment changeEmailFragment = this.fragment;
        // Both values are trimmed before comparison, so spaces at either end do not stop a match.
        ChangeEmailFragment.validateNewEmail(changeEmailFragment, n_2.q0(String.valueOf(editable)).toString(), n_2.q0(ChangeEmailFragment.getEditText(this.field).getText().toString()).toString());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
