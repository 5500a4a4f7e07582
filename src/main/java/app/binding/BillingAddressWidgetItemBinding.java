package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/billing_address_widget_item.xml.
 */
public final class BillingAddressWidgetItemBinding implements ViewBinding {
  @NonNull
  public final Card rootView;

  @NonNull
  public final TextView defaultTitle;

  @NonNull
  public final TextArea billingAddressIndirizzo;

  @NonNull
  public final TextArea billingAddressComune;

  @NonNull
  public final TextArea billingAddressProv;

  @NonNull
  public final TextArea billingAddressStato;

  @NonNull
  public final Button detailsButton;

  public BillingAddressWidgetItemBinding(@NonNull Card rootView,
      @NonNull TextView defaultTitle,
      @NonNull TextArea billingAddressIndirizzo,
      @NonNull TextArea billingAddressComune,
      @NonNull TextArea billingAddressProv,
      @NonNull TextArea billingAddressStato,
      @NonNull Button detailsButton) {
    this.rootView = rootView;
    this.defaultTitle = defaultTitle;
    this.billingAddressIndirizzo = billingAddressIndirizzo;
    this.billingAddressComune = billingAddressComune;
    this.billingAddressProv = billingAddressProv;
    this.billingAddressStato = billingAddressStato;
    this.detailsButton = detailsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressWidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_address_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming
   * its id.
   */
  @NonNull
  public static BillingAddressWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultTitle;
      TextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.billingAddressIndirizzo;
      TextArea billingAddressIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressIndirizzo == null) {
        break missingId;
      }

      id = R.id.billingAddressComune;
      TextArea billingAddressComune = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressComune == null) {
        break missingId;
      }

      id = R.id.billingAddressProv;
      TextArea billingAddressProv = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressProv == null) {
        break missingId;
      }

      id = R.id.billingAddressStato;
      TextArea billingAddressStato = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressStato == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      return new BillingAddressWidgetItemBinding((Card) rootView, defaultTitle, billingAddressIndirizzo, billingAddressComune, billingAddressProv, billingAddressStato, detailsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
