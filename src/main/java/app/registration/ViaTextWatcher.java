/*
 * Validates the via field of the residential address form after each edit. Blank input clears the
 * stored value and shows the via error; any other input clears the error and is stored.
 */
package app.registration;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ResidentialAddressBinding;

import it.nornevel.move.R;


public final class ViaTextWatcher implements TextWatcher {

    public final ResidentialAddressFragment owner;

    public ViaTextWatcher(ResidentialAddressFragment fragment) {
        owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = false;
        if (s == null || StringsKt.isBlank(s)) {
            empty = true;
        }
        if (empty) {
            ResidentialAddressFragment residentialAddressFragment = owner;
            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
            // Null is stored before the error shows, so the view model never keeps an earlier
            // value once the field is blank.
            residentialAddressFragment.getAddressViewModel().setVia(null);
            ((ResidentialAddressBinding) owner.getBinding()).viaLayout.setError(owner.getString(R.string.registration_step_1_via_error));
            return;
        }
        ((ResidentialAddressBinding) owner.getBinding()).viaLayout.resetError();
        // Text is kept as typed, so " Main 1 " keeps its spaces.
        owner.getAddressViewModel().setVia(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
