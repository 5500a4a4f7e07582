package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/privacy_terms_updater.xml.
 */
public final class PrivacyTermsUpdaterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button continua;

  @NonNull
  public final Button chiudi;

  public PrivacyTermsUpdaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull CheckBox checkbox,
      @NonNull Button continua,
      @NonNull Button chiudi) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.checkbox = checkbox;
    this.continua = continua;
    this.chiudi = chiudi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyTermsUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyTermsUpdaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_terms_updater, parent, false);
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
  public static PrivacyTermsUpdaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.continua;
      Button continua = ViewBindings.findChildViewById(rootView, id);
      if (continua == null) {
        break missingId;
      }

      id = R.id.chiudi;
      Button chiudi = ViewBindings.findChildViewById(rootView, id);
      if (chiudi == null) {
        break missingId;
      }

      return new PrivacyTermsUpdaterBinding((ConstraintLayout) rootView, navbar, checkbox, continua, chiudi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
