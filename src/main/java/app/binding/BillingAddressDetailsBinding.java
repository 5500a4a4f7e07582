package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/billing_address_details.xml.
 */
public final class BillingAddressDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea nomeCognome;

  @NonNull
  public final TextArea codiceFiscale;

  @NonNull
  public final TextArea indirizzo;

  @NonNull
  public final TextArea indirizzoPec;

  @NonNull
  public final TextArea codiceDestinatario;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button modButton;

  @NonNull
  public final Button deleteButton;

  public BillingAddressDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextArea nomeCognome,
      @NonNull TextArea codiceFiscale,
      @NonNull TextArea indirizzo,
      @NonNull TextArea indirizzoPec,
      @NonNull TextArea codiceDestinatario,
      @NonNull CheckBox checkBox,
      @NonNull Button modButton,
      @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.nomeCognome = nomeCognome;
    this.codiceFiscale = codiceFiscale;
    this.indirizzo = indirizzo;
    this.indirizzoPec = indirizzoPec;
    this.codiceDestinatario = codiceDestinatario;
    this.checkBox = checkBox;
    this.modButton = modButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_address_details, parent, false);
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
  public static BillingAddressDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nomeCognome;
      TextArea nomeCognome = ViewBindings.findChildViewById(rootView, id);
      if (nomeCognome == null) {
        break missingId;
      }

      id = R.id.codiceFiscale;
      TextArea codiceFiscale = ViewBindings.findChildViewById(rootView, id);
      if (codiceFiscale == null) {
        break missingId;
      }

      id = R.id.indirizzo;
      TextArea indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

      id = R.id.indirizzoPec;
      TextArea indirizzoPec = ViewBindings.findChildViewById(rootView, id);
      if (indirizzoPec == null) {
        break missingId;
      }

      id = R.id.codiceDestinatario;
      TextArea codiceDestinatario = ViewBindings.findChildViewById(rootView, id);
      if (codiceDestinatario == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.modButton;
      Button modButton = ViewBindings.findChildViewById(rootView, id);
      if (modButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new BillingAddressDetailsBinding((NestedScrollView) rootView, nomeCognome, codiceFiscale, indirizzo, indirizzoPec, codiceDestinatario, checkBox, modButton, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
