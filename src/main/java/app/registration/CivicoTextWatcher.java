/*
 * Checks the civico field after each edit and mirrors it into the address view model, showing one
 * of two errors. Blank text and text outside the allowed character set both store null, so the
 * view model never holds a rejected value.
 */
package app.registration;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.ResidentialAddressBinding;

import it.nornevel.move.R;

import java.util.regex.Pattern;


public final class CivicoTextWatcher implements TextWatcher {

    public final ResidentialAddressFragment owner;

    public CivicoTextWatcher(ResidentialAddressFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = false;
        if (s == null || StringsKt.isBlank(s)) {
            empty = true;
        }
        // The blank check runs first; otherwise the text may hold only letters A to Z in either
        // case, digits, slash and hyphen, so "12/A" and "4-B" pass while "12 A" fails on the space
        // and gets the not-valid error.
        if (empty) {
            ResidentialAddressFragment residentialAddressFragment = owner;
            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
            residentialAddressFragment.getAddressViewModel().setCivico(null);
            ((ResidentialAddressBinding) owner.getBinding()).civicoLayout.setError(owner.getString(R.string.registration_step_1_civico_error));
        } else if (!Pattern.compile("^[a-zA-Z0-9\\/-]*$").matcher(s.toString()).matches()) {
            ResidentialAddressFragment residentialAddressFragment = owner;
            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
            residentialAddressFragment.getAddressViewModel().setCivico(null);
            ((ResidentialAddressBinding) owner.getBinding()).civicoLayout.setError(owner.getString(R.string.registration_step_1_civico_not_valid));
        } else {
            ((ResidentialAddressBinding) owner.getBinding()).civicoLayout.resetError();
            // Accepted text is stored as typed; it cannot hold spaces, since the pattern excludes
            // them.
            owner.getAddressViewModel().setCivico(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
