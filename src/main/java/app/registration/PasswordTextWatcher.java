/*
 * Live password feedback for registration step 2. On each text change the trimmed text is checked
 * against four view-model rules, each turning one icon (binding c, d, e, f) green or gray. The
 * overall validity then sets the error state of field n, and the continue button is refreshed.
 */
package app.registration;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;


import it.nornevel.move.R;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegistrationStep2Fragment fragment;

    public PasswordTextWatcher(RegistrationStep2Fragment registrationStep2Fragment) {
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every check works on String.valueOf(s) trimmed, so leading or trailing spaces never
        // count: for example "  Ab1" is tested as "Ab1". Rules run in the order length, upper
        // case, lower case, digit.
        if (this.fragment.getViewModel().hasMinimumLength(StringsKt.trim(String.valueOf(s)).toString())) {
            this.fragment.getBinding().c.setImageResource(R.drawable.ic_assetsiconsdone_green);
        } else {
            this.fragment.getBinding().c.setImageResource(R.drawable.ic_assetsiconsdone_gray);
        }
        if (this.fragment.getViewModel().hasUpperCase(StringsKt.trim(String.valueOf(s)).toString())) {
            this.fragment.getBinding().d.setImageResource(R.drawable.ic_assetsiconsdone_green);
        } else {
            this.fragment.getBinding().d.setImageResource(R.drawable.ic_assetsiconsdone_gray);
        }
        if (this.fragment.getViewModel().hasLowerCase(StringsKt.trim(String.valueOf(s)).toString())) {
            this.fragment.getBinding().e.setImageResource(R.drawable.ic_assetsiconsdone_green);
        } else {
            this.fragment.getBinding().e.setImageResource(R.drawable.ic_assetsiconsdone_gray);
        }
        if (this.fragment.getViewModel().hasDigit(StringsKt.trim(String.valueOf(s)).toString())) {
            this.fragment.getBinding().f.setImageResource(R.drawable.ic_assetsiconsdone_green);
        } else {
            this.fragment.getBinding().f.setImageResource(R.drawable.ic_assetsiconsdone_gray);
        }
        // Overall validity is a separate view-model call, so the field error does not rely on the
        // four icons agreeing.
        if (this.fragment.getViewModel().isValidPassword(StringsKt.trim(String.valueOf(s)).toString())) {
            this.fragment.getBinding().n.resetError();
        } else {
            // An invalid password puts the field in error with a null message rather than a string
            // resource.
            this.fragment.getBinding().n.setError((String) null);
        }
        // Called on every change, after the icons and the error state are updated.
        this.fragment.updateContinueButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
