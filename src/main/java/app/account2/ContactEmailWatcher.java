/*
 * Live validation for one e-mail input on ChangeEmailFragment: after every edit it marks
 * confirmEmailField valid or invalid, then passes both trimmed addresses to
 * ChangeEmailFragment.validateNewEmail. The other address comes from the stored TextField, read
 * through getValue with the fragment's second property reference. Both the fragment and the field
 * are dereferenced without checks, so they must be non-null before the first edit.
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

public final class ContactEmailWatcher implements TextWatcher {

    @Nullable
    public final ChangeEmailFragment fragment;

    @Nullable
    public final TextField field;

    public ContactEmailWatcher(@Nullable ChangeEmailFragment changeEmailFragment, @Nullable TextField textField) {
        this.fragment = changeEmailFragment;
        this.field = textField;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        if (EmailValidator.isValidEmail(StringsKt.trim(String.valueOf(editable)).toString()) || StringsKt.isBlank(String.valueOf(editable))) {
            ((ChangeEmailBinding) this.fragment.getBinding()).confirmEmailField.resetError();
        } else {
            ((ChangeEmailBinding) this.fragment.getBinding()).confirmEmailField.setError(this.fragment.getString(R.string.assistance_invalid_email));
        }
        ChangeEmailFragment changeEmailFragment = this.fragment;
        // Argument order here is the stored field's trimmed text first and the watched text
        // second.
        ChangeEmailFragment.validateNewEmail(changeEmailFragment, StringsKt.trim(this.field.getValue(null, ChangeEmailFragment.propertyRefs[1]).getText().toString()).toString(), StringsKt.trim(String.valueOf(editable)).toString());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
