package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/dialog_tlpd_modify_plate_services.xml.
 */
public final class DialogTlpdModifyPlateServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tlpdServiziAlertContainer;

  @NonNull
  public final ImageView tlpdServiziAlertClose;

  @NonNull
  public final ConstraintLayout tlpdActiveServicesContainer;

  @NonNull
  public final CheckBox tlpdActiveServicesCheckbox;

  @NonNull
  public final Button tlpdServiceScopriDiPiu;

  @NonNull
  public final Button tlpdButtonLeft;

  @NonNull
  public final Button tlpdButtonRight;

  @NonNull
  public final ConstraintLayout tlpdServiziThankYouPage;

  public DialogTlpdModifyPlateServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tlpdServiziAlertContainer,
      @NonNull ImageView tlpdServiziAlertClose,
      @NonNull ConstraintLayout tlpdActiveServicesContainer,
      @NonNull CheckBox tlpdActiveServicesCheckbox,
      @NonNull Button tlpdServiceScopriDiPiu,
      @NonNull Button tlpdButtonLeft,
      @NonNull Button tlpdButtonRight,
      @NonNull ConstraintLayout tlpdServiziThankYouPage) {
    this.rootView = rootView;
    this.tlpdServiziAlertContainer = tlpdServiziAlertContainer;
    this.tlpdServiziAlertClose = tlpdServiziAlertClose;
    this.tlpdActiveServicesContainer = tlpdActiveServicesContainer;
    this.tlpdActiveServicesCheckbox = tlpdActiveServicesCheckbox;
    this.tlpdServiceScopriDiPiu = tlpdServiceScopriDiPiu;
    this.tlpdButtonLeft = tlpdButtonLeft;
    this.tlpdButtonRight = tlpdButtonRight;
    this.tlpdServiziThankYouPage = tlpdServiziThankYouPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTlpdModifyPlateServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTlpdModifyPlateServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tlpd_modify_plate_services, parent, false);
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
  public static DialogTlpdModifyPlateServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlpdServiziAlertContainer;
      ConstraintLayout tlpdServiziAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlpdServiziAlertContainer == null) {
        break missingId;
      }

      id = R.id.tlpdServiziAlertClose;
      ImageView tlpdServiziAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (tlpdServiziAlertClose == null) {
        break missingId;
      }

      id = R.id.tlpdActiveServicesContainer;
      ConstraintLayout tlpdActiveServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tlpdActiveServicesContainer == null) {
        break missingId;
      }

      id = R.id.tlpdActiveServicesCheckbox;
      CheckBox tlpdActiveServicesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tlpdActiveServicesCheckbox == null) {
        break missingId;
      }

      id = R.id.tlpdServiceScopriDiPiu;
      Button tlpdServiceScopriDiPiu = ViewBindings.findChildViewById(rootView, id);
      if (tlpdServiceScopriDiPiu == null) {
        break missingId;
      }

      id = R.id.tlpdButtonLeft;
      Button tlpdButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tlpdButtonLeft == null) {
        break missingId;
      }

      id = R.id.tlpdButtonRight;
      Button tlpdButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (tlpdButtonRight == null) {
        break missingId;
      }

      id = R.id.tlpdServiziThankYouPage;
      ConstraintLayout tlpdServiziThankYouPage = ViewBindings.findChildViewById(rootView, id);
      if (tlpdServiziThankYouPage == null) {
        break missingId;
      }

      return new DialogTlpdModifyPlateServicesBinding((ConstraintLayout) rootView, tlpdServiziAlertContainer, tlpdServiziAlertClose, tlpdActiveServicesContainer, tlpdActiveServicesCheckbox, tlpdServiceScopriDiPiu, tlpdButtonLeft, tlpdButtonRight, tlpdServiziThankYouPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
