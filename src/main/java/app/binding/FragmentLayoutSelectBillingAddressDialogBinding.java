package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.CardButton;

/**
 * Binds layout/layout_select_billing_address_dialog.xml.
 */
public final class FragmentLayoutSelectBillingAddressDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardButton addAddress;

  @NonNull
  public final RecyclerView addressesList;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public FragmentLayoutSelectBillingAddressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CardButton addAddress,
      @NonNull RecyclerView addressesList,
      @NonNull TextView closeButton,
      @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressesList = addressesList;
    this.closeButton = closeButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
