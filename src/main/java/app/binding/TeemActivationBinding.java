package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;

/**
 * Binds layout/teem_activation.xml.
 */
public final class TeemActivationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextView activationText;

  @NonNull
  public final TextView pointOne;

  @NonNull
  public final TextView pointTwo;

  @NonNull
  public final TextView tlpdLayoutTeemPointThree;

  @NonNull
  public final View tlpdTEEMDivider;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TeemDocumentCardBinding tlpdLayoutTeemIdentityDocumentCard;

  @NonNull
  public final TeemDocumentCardBinding tlpdLayoutTeemLibrettoCard;

  @NonNull
  public final TeemDocumentCardBinding tlpdLayoutTeemModuloCard;

  @NonNull
  public final Button activationButton;

  @NonNull
  public final Button actionButton;

  public TeemActivationBinding(@NonNull NestedScrollView root,
      @NonNull TextView activationText,
      @NonNull TextView pointOne,
      @NonNull TextView pointTwo,
      @NonNull TextView tlpdLayoutTeemPointThree,
      @NonNull View tlpdTEEMDivider,
      @NonNull TextView spinnerText,
      @NonNull Spinner spinner,
      @NonNull TeemDocumentCardBinding tlpdLayoutTeemIdentityDocumentCard,
      @NonNull TeemDocumentCardBinding tlpdLayoutTeemLibrettoCard,
      @NonNull TeemDocumentCardBinding tlpdLayoutTeemModuloCard,
      @NonNull Button activationButton,
      @NonNull Button actionButton) {
    this.root = root;
    this.activationText = activationText;
    this.pointOne = pointOne;
    this.pointTwo = pointTwo;
    this.tlpdLayoutTeemPointThree = tlpdLayoutTeemPointThree;
    this.tlpdTEEMDivider = tlpdTEEMDivider;
    this.spinnerText = spinnerText;
    this.spinner = spinner;
    this.tlpdLayoutTeemIdentityDocumentCard = tlpdLayoutTeemIdentityDocumentCard;
    this.tlpdLayoutTeemLibrettoCard = tlpdLayoutTeemLibrettoCard;
    this.tlpdLayoutTeemModuloCard = tlpdLayoutTeemModuloCard;
    this.activationButton = activationButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TeemActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeemActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.teem_activation, parent, false);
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
  public static TeemActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activationText;
      TextView activationText = ViewBindings.findChildViewById(rootView, id);
      if (activationText == null) {
        break missingId;
      }

      id = R.id.pointOne;
      TextView pointOne = ViewBindings.findChildViewById(rootView, id);
      if (pointOne == null) {
        break missingId;
      }

      id = R.id.pointTwo;
      TextView pointTwo = ViewBindings.findChildViewById(rootView, id);
      if (pointTwo == null) {
        break missingId;
      }

      id = R.id.tlpdLayoutTeemPointThree;
      TextView tlpdLayoutTeemPointThree = ViewBindings.findChildViewById(rootView, id);
      if (tlpdLayoutTeemPointThree == null) {
        break missingId;
      }

      id = R.id.tlpdTEEMDivider;
      View tlpdTEEMDivider = ViewBindings.findChildViewById(rootView, id);
      if (tlpdTEEMDivider == null) {
        break missingId;
      }

      id = R.id.spinnerText;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tlpdLayoutTeemIdentityDocumentCard;
      View tlpdLayoutTeemIdentityDocumentCardView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdLayoutTeemIdentityDocumentCardView == null) {
        break missingId;
      }
      TeemDocumentCardBinding tlpdLayoutTeemIdentityDocumentCard = TeemDocumentCardBinding.bind(tlpdLayoutTeemIdentityDocumentCardView);

      id = R.id.tlpdLayoutTeemLibrettoCard;
      View tlpdLayoutTeemLibrettoCardView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdLayoutTeemLibrettoCardView == null) {
        break missingId;
      }
      TeemDocumentCardBinding tlpdLayoutTeemLibrettoCard = TeemDocumentCardBinding.bind(tlpdLayoutTeemLibrettoCardView);

      id = R.id.tlpdLayoutTeemModuloCard;
      View tlpdLayoutTeemModuloCardView = ViewBindings.findChildViewById(rootView, id);
      if (tlpdLayoutTeemModuloCardView == null) {
        break missingId;
      }
      TeemDocumentCardBinding tlpdLayoutTeemModuloCard = TeemDocumentCardBinding.bind(tlpdLayoutTeemModuloCardView);

      id = R.id.activationButton;
      Button activationButton = ViewBindings.findChildViewById(rootView, id);
      if (activationButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new TeemActivationBinding((NestedScrollView) rootView, activationText, pointOne, pointTwo, tlpdLayoutTeemPointThree, tlpdTEEMDivider, spinnerText, spinner, tlpdLayoutTeemIdentityDocumentCard, tlpdLayoutTeemLibrettoCard, tlpdLayoutTeemModuloCard, activationButton, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
