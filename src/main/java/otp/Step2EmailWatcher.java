/*
 * Validates the step-2 e-mail field after every edit. A valid address is stored trimmed and
 * lower-cased. An invalid one clears the stored e-mail, and an error is shown only when the field
 * is not empty.
 */
package otp;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.auth.viewmodel.Step2ViewModel;
import app.binding.RegistrationStep2Binding;
import app.validation.EmailValidator;
import it.nornevel.move.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class Step2EmailWatcher implements TextWatcher {
    public final RegistrationBusinessStep2Fragment owner;

    public Step2EmailWatcher(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment) {
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((RegistrationStep2Binding) this.owner.getBinding()).emailField.resetError();
        // Validation uses the value after StringsKt.trim, and the value saved below is also lower-cased
        // with Locale.ROOT.
        if (EmailValidator.isValidEmail(StringsKt.trim(String.valueOf(editable)).toString())) {
            Step2ViewModel viewModel = this.owner.getViewModel();
            String lowerCase = StringsKt.trim(String.valueOf(editable)).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            viewModel.setEmail(lowerCase);
            ((RegistrationStep2Binding) this.owner.getBinding()).emailField.resetError();
            return;
        }
        this.owner.getViewModel().setEmail(null);
        // An empty field still clears the stored e-mail but shows no error, so a field the user
        // has not filled in is not marked invalid.
        if (String.valueOf(editable).length() > 0) {
            ((RegistrationStep2Binding) this.owner.getBinding()).emailField.setError(this.owner.getString(R.string.registration_email_not_valid));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
