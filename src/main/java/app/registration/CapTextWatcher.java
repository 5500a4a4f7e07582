/*
 * Validates the CAP field of the residential address form after each edit and stores the result in
 * the address view model. Non-blank text clears the error and is stored as typed, without
 * trimming. Blank text always clears the stored CAP, and shows an error only when the address's
 * stato is missing from AddressFormViewModel.allowedStates.
 */
package app.registration;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import app.auth.viewmodel.AddressFormViewModel;
import app.binding.ResidentialAddressBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;

import java.util.List;



public final class CapTextWatcher implements TextWatcher {

    public final ResidentialAddressFragment owner;

    public CapTextWatcher(ResidentialAddressFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        AddressFormViewModel.Companion addressCompanion;
        List allowedStates;
        boolean empty = false;
        if (s == null || StringsKt.isBlank(s)) {
            empty = true;
        }
        if (empty) {
            addressCompanion = AddressFormViewModel.companion;
            allowedStates = AddressFormViewModel.allowedStates;
            ResidentialAddressFragment residentialAddressFragment = owner;
            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
            NormalizedResidentialAddress residentialAddress = (NormalizedResidentialAddress) residentialAddressFragment.getAddressViewModel().address.getValue();
            // A null address gives a null stato, which counts as not allowed unless that list
            // holds null, so the error appears; with a stato on the list, a blank CAP is accepted
            // and any earlier error is cleared.
            if (!CollectionsKt.contains(allowedStates, residentialAddress != null ? residentialAddress.getStato() : null)) {
                ((ResidentialAddressBinding) owner.getBinding()).capLayout.setError(owner.getString(R.string.registration_step_1_cap_error));
            } else {
                ((ResidentialAddressBinding) owner.getBinding()).capLayout.resetError();
            }
            owner.getAddressViewModel().setCap(null);
            return;
        }
        ((ResidentialAddressBinding) owner.getBinding()).capLayout.resetError();
        // Input such as " 001 " is stored with its spaces.
        owner.getAddressViewModel().setCap(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
