package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/credential_recovery_step1.xml.
 */
public final class CredentialRecoveryStep1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextField codiceFiscale;

  @NonNull
  public final TextField partitaIva;

  @NonNull
  public final Button prosegui;

  /** Same view as prosegui. */
  @NonNull
  public final Button continueButton;

  public CredentialRecoveryStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup radioGroup,
      @NonNull TextField codiceFiscale,
      @NonNull TextField partitaIva,
      @NonNull Button prosegui) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.codiceFiscale = codiceFiscale;
    this.partitaIva = partitaIva;
    this.prosegui = prosegui;
    this.continueButton = prosegui;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialRecoveryStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialRecoveryStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credential_recovery_step1, parent, false);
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
  public static CredentialRecoveryStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.codiceFiscale;
      TextField codiceFiscale = ViewBindings.findChildViewById(rootView, id);
      if (codiceFiscale == null) {
        break missingId;
      }

      id = R.id.partitaIva;
      TextField partitaIva = ViewBindings.findChildViewById(rootView, id);
      if (partitaIva == null) {
        break missingId;
      }

      id = R.id.prosegui;
      Button prosegui = ViewBindings.findChildViewById(rootView, id);
      if (prosegui == null) {
        break missingId;
      }

      return new CredentialRecoveryStep1Binding((NestedScrollView) rootView, radioGroup, codiceFiscale, partitaIva, prosegui);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
