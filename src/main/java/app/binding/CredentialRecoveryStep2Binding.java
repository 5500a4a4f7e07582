package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/credential_recovery_step2.xml.
 */
public final class CredentialRecoveryStep2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button accedi;

  @NonNull
  public final Button prosegui;

  @NonNull
  public final Button assistenza;

  public CredentialRecoveryStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView email,
      @NonNull Button accedi,
      @NonNull Button prosegui,
      @NonNull Button assistenza) {
    this.rootView = rootView;
    this.email = email;
    this.accedi = accedi;
    this.prosegui = prosegui;
    this.assistenza = assistenza;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialRecoveryStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialRecoveryStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credential_recovery_step2, parent, false);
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
  public static CredentialRecoveryStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.accedi;
      Button accedi = ViewBindings.findChildViewById(rootView, id);
      if (accedi == null) {
        break missingId;
      }

      id = R.id.prosegui;
      Button prosegui = ViewBindings.findChildViewById(rootView, id);
      if (prosegui == null) {
        break missingId;
      }

      id = R.id.assistenza;
      Button assistenza = ViewBindings.findChildViewById(rootView, id);
      if (assistenza == null) {
        break missingId;
      }

      return new CredentialRecoveryStep2Binding((NestedScrollView) rootView, email, accedi, prosegui, assistenza);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
