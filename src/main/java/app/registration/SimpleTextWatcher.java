/*
 * Keeps the interno field of the residential address form in the address view model, storing null
 * for blank input and the raw text otherwise. Unlike the other address watchers, it never shows an
 * error, so a blank interno is never flagged.
 */
package app.registration;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;


public final class SimpleTextWatcher implements TextWatcher {

    public final ResidentialAddressFragment owner;

    public SimpleTextWatcher(ResidentialAddressFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            residentialAddressFragment.getAddressViewModel().setInterno(null);
            return;
        }
        ResidentialAddressFragment residentialAddressFragment = owner;
        ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
        // Text is stored untrimmed, so " 3 " keeps its spaces.
        residentialAddressFragment.getAddressViewModel().setInterno(s.toString());
    }
}
