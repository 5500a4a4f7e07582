/*
 * Keeps the city in the claim fragment's address model in step with a text field. Each change
 * creates the address model if it is absent, writes the new text as the city, and then asks the
 * fragment to refresh its submit button.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class CityTextWatcher2 implements TextWatcher {
    public final TelepedaggiClaimFragment fragment;

    public CityTextWatcher2(TelepedaggiClaimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TelepedaggiClaimFragment fragment = this.fragment;
        if (fragment.addressModel == null) {
            fragment.addressModel = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel router = this.fragment.addressModel;
        if (router != null) {
            // String.valueOf turns a null sequence into the text "null" rather than failing.
            router.setCity(String.valueOf(s));
        }
        this.fragment.updateSubmitButton();
    }
}
