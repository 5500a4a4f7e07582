/*
 * Keeps the owner fragment's selected address in step with a text field. Each text change writes
 * the new text into the fragment's address model, first creating an all-null model if none is
 * selected.
 */
package app.torledor.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;

public final class AddressTextWatcher implements TextWatcher
{

   public final ModifyShippingAddressFragment owner;

   public AddressTextWatcher(ModifyShippingAddressFragment owner)
   {
      this.owner = owner;
   }

   @Override
   public void afterTextChanged(Editable s)
   {}

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after)
   {}

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count)
   {
      // The model is created lazily, so typing works even before any address was picked.
      if (owner.selectedAddress == null)
         owner.selectedAddress = new TelepedaggiPVAddressModel(null, null, null, null, null, null, null, null, null, null);

      TelepedaggiPVAddressModel address = owner.selectedAddress;
      if (address != null)
         address.setAddress(String.valueOf(s));
      // This runs after the text is stored, so the confirm button check sees the current value.
      owner.updateConfirmButton();
   }
}
