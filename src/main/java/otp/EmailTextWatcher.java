/*
 * Validates the business step-1 e-mail field after every edit. A valid address is trimmed,
 * lower-cased with Locale.ROOT and stored in the owner's Step1ViewModel. An invalid one stores
 * null and shows a fixed error, even when the field is empty.
 */
package otp;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.auth.viewmodel.Step1ViewModel;
import app.binding.RegistrationBusinessStep1Binding;
import app.validation.EmailValidator;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class EmailTextWatcher implements TextWatcher {
    public final ReviewFragment owner;

    public EmailTextWatcher(ReviewFragment businessRegistrationFragment) {
        this.owner = businessRegistrationFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ((RegistrationBusinessStep1Binding) this.owner.getBinding()).emailField.resetError();
        // The validity check uses the value after StringsKt.trim, and the same transformed value is
        // what gets stored.
        if (EmailValidator.isValidEmail(StringsKt.trim(String.valueOf(editable)).toString())) {
            Step1ViewModel viewModel = this.owner.getViewModel();
            String lowerCase = StringsKt.trim(String.valueOf(editable)).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            viewModel.setEmail(lowerCase);
            ((RegistrationBusinessStep1Binding) this.owner.getBinding()).emailField.resetError();
            return;
        }
        // Clearing the e-mail to null makes the view model hold no address while the text is
        // invalid. Unlike the step-2 watcher, the error is set even for an empty field.
        this.owner.getViewModel().setEmail(null);
        ((RegistrationBusinessStep1Binding) this.owner.getBinding()).emailField.setError("Inserire un indirizzo email valido");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
