/*
 * Copies each edit of the province field into the claim fragment's address model, creating an
 * all-null model on first use, and then asks the fragment to refresh its submit button. Only
 * onTextChanged does any work; the before and after callbacks are empty.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class ProvinceTextWatcher2 implements TextWatcher {
    public final TelepedaggiClaimFragment this$0;

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ProvinceTextWatcher2(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.this$0 = telepedaggiClaimFragment;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TelepedaggiClaimFragment telepedaggiClaimFragment = this.this$0;
        // Created on demand, so typing works even when no address model exists yet.
        if (telepedaggiClaimFragment.addressModel == null) {
            telepedaggiClaimFragment.addressModel = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);
        }
        TelepedaggiPVAddressModel telepedaggiPVAddressModel = this.this$0.addressModel;
        if (telepedaggiPVAddressModel != null) {
            // The whole current text replaces the province on every change.
            telepedaggiPVAddressModel.setProvince(String.valueOf(charSequence));
        }
        // Runs on every change, including when the text is cleared.
        this.this$0.updateSubmitButton();
    }
}
