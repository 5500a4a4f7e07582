package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;
import android.widget.ProgressBar;

/**
 * Binds layout/device_validation.xml.
 */
public final class DeviceValidationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout telepedaggipvValidationDeviceStep1;

  @NonNull
  public final ImageView tooltipImageView;

  @NonNull
  public final Button telepedaggiPVValidationDeviceQrCodeButton;

  @NonNull
  public final TextField telepedaggipvValidationDeviceEditText;

  @NonNull
  public final ConstraintLayout telepedaggipvValidationDeviceManualCodeErrorLayout;

  @NonNull
  public final TextView telepedaggipvValidationDeviceManualCodeErrorTextView;

  @NonNull
  public final TextView telepedaggipvValidationTentativiRimasti;

  @NonNull
  public final TextView apriSegnalazioneTextView;

  @NonNull
  public final Button telepedaggipvValidationDeviceStep1UndoButton;

  @NonNull
  public final Button telepedaggipvValidationDeviceStep1ConfirmButton;

  @NonNull
  public final DeviceValidatedBinding telepedaggipvDeviceValidated;

  @NonNull
  public final DeviceNotValidatedBinding telepedaggipvDeviceNotValidated;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ProgressBar loadingView;

  /** Same view as telepedaggipvValidationDeviceEditText. */
  @NonNull
  public final TextField deviceCodeField;

  /** Same view as telepedaggipvValidationDeviceStep1ConfirmButton. */
  @NonNull
  public final Button submitButton;

  /** Same view as telepedaggipvValidationDeviceManualCodeErrorLayout. */
  @NonNull
  public final ConstraintLayout errorLayout;

  /** Same view as telepedaggipvValidationDeviceManualCodeErrorTextView. */
  @NonNull
  public final TextView messageText;

  /** Same view as telepedaggipvValidationTentativiRimasti. */
  @NonNull
  public final TextView errorLabel;

  /** Same view as apriSegnalazioneTextView. */
  @NonNull
  public final TextView actionButton;

  /** Same view as telepedaggipvDeviceNotValidated. */
  @NonNull
  public final DeviceNotValidatedBinding errorBinding;

  /** Same view as telepedaggipvDeviceValidated. */
  @NonNull
  public final DeviceValidatedBinding validatedBinding;

  public DeviceValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout telepedaggipvValidationDeviceStep1,
      @NonNull ImageView tooltipImageView,
      @NonNull Button telepedaggiPVValidationDeviceQrCodeButton,
      @NonNull TextField telepedaggipvValidationDeviceEditText,
      @NonNull ConstraintLayout telepedaggipvValidationDeviceManualCodeErrorLayout,
      @NonNull TextView telepedaggipvValidationDeviceManualCodeErrorTextView,
      @NonNull TextView telepedaggipvValidationTentativiRimasti,
      @NonNull TextView apriSegnalazioneTextView,
      @NonNull Button telepedaggipvValidationDeviceStep1UndoButton,
      @NonNull Button telepedaggipvValidationDeviceStep1ConfirmButton,
      @NonNull DeviceValidatedBinding telepedaggipvDeviceValidated,
      @NonNull DeviceNotValidatedBinding telepedaggipvDeviceNotValidated,
      @NonNull ImageView errorIcon,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.telepedaggipvValidationDeviceStep1 = telepedaggipvValidationDeviceStep1;
    this.tooltipImageView = tooltipImageView;
    this.telepedaggiPVValidationDeviceQrCodeButton = telepedaggiPVValidationDeviceQrCodeButton;
    this.telepedaggipvValidationDeviceEditText = telepedaggipvValidationDeviceEditText;
    this.telepedaggipvValidationDeviceManualCodeErrorLayout = telepedaggipvValidationDeviceManualCodeErrorLayout;
    this.telepedaggipvValidationDeviceManualCodeErrorTextView = telepedaggipvValidationDeviceManualCodeErrorTextView;
    this.telepedaggipvValidationTentativiRimasti = telepedaggipvValidationTentativiRimasti;
    this.apriSegnalazioneTextView = apriSegnalazioneTextView;
    this.telepedaggipvValidationDeviceStep1UndoButton = telepedaggipvValidationDeviceStep1UndoButton;
    this.telepedaggipvValidationDeviceStep1ConfirmButton = telepedaggipvValidationDeviceStep1ConfirmButton;
    this.telepedaggipvDeviceValidated = telepedaggipvDeviceValidated;
    this.telepedaggipvDeviceNotValidated = telepedaggipvDeviceNotValidated;
    this.errorIcon = errorIcon;
    this.loadingView = loadingView;
    this.deviceCodeField = telepedaggipvValidationDeviceEditText;
    this.submitButton = telepedaggipvValidationDeviceStep1ConfirmButton;
    this.errorLayout = telepedaggipvValidationDeviceManualCodeErrorLayout;
    this.messageText = telepedaggipvValidationDeviceManualCodeErrorTextView;
    this.errorLabel = telepedaggipvValidationTentativiRimasti;
    this.actionButton = apriSegnalazioneTextView;
    this.errorBinding = telepedaggipvDeviceNotValidated;
    this.validatedBinding = telepedaggipvDeviceValidated;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_validation, parent, false);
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
  public static DeviceValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvValidationDeviceStep1;
      ConstraintLayout telepedaggipvValidationDeviceStep1 = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationDeviceStep1 == null) {
        break missingId;
      }

      id = R.id.tooltipImageView;
      ImageView tooltipImageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipImageView == null) {
        break missingId;
      }

      id = R.id.telepedaggiPVValidationDeviceQrCodeButton;
      Button telepedaggiPVValidationDeviceQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiPVValidationDeviceQrCodeButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvValidationDeviceEditText;
      TextField telepedaggipvValidationDeviceEditText = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationDeviceEditText == null) {
        break missingId;
      }

      id = R.id.telepedaggipvValidationDeviceManualCodeErrorLayout;
      ConstraintLayout telepedaggipvValidationDeviceManualCodeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationDeviceManualCodeErrorLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvValidationDeviceManualCodeErrorTextView;
      TextView telepedaggipvValidationDeviceManualCodeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationDeviceManualCodeErrorTextView == null) {
        break missingId;
      }

      id = R.id.telepedaggipvValidationTentativiRimasti;
      TextView telepedaggipvValidationTentativiRimasti = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationTentativiRimasti == null) {
        break missingId;
      }

      id = R.id.apriSegnalazioneTextView;
      TextView apriSegnalazioneTextView = ViewBindings.findChildViewById(rootView, id);
      if (apriSegnalazioneTextView == null) {
        break missingId;
      }

      id = R.id.telepedaggipvValidationDeviceStep1UndoButton;
      Button telepedaggipvValidationDeviceStep1UndoButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationDeviceStep1UndoButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvValidationDeviceStep1ConfirmButton;
      Button telepedaggipvValidationDeviceStep1ConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvValidationDeviceStep1ConfirmButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvDeviceValidated;
      View telepedaggipvDeviceValidatedView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvDeviceValidatedView == null) {
        break missingId;
      }
      DeviceValidatedBinding telepedaggipvDeviceValidated = DeviceValidatedBinding.bind(telepedaggipvDeviceValidatedView);

      id = R.id.telepedaggipvDeviceNotValidated;
      View telepedaggipvDeviceNotValidatedView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvDeviceNotValidatedView == null) {
        break missingId;
      }
      DeviceNotValidatedBinding telepedaggipvDeviceNotValidated = DeviceNotValidatedBinding.bind(telepedaggipvDeviceNotValidatedView);

      id = R.id.errorIcon;

      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);

      if (errorIcon == null) {

        break missingId;

      }


      id = R.id.loadingView;


      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);


      if (loadingView == null) {


        break missingId;


      }



      return new DeviceValidationBinding((NestedScrollView) rootView, telepedaggipvValidationDeviceStep1, tooltipImageView, telepedaggiPVValidationDeviceQrCodeButton, telepedaggipvValidationDeviceEditText, telepedaggipvValidationDeviceManualCodeErrorLayout, telepedaggipvValidationDeviceManualCodeErrorTextView, telepedaggipvValidationTentativiRimasti, apriSegnalazioneTextView, telepedaggipvValidationDeviceStep1UndoButton, telepedaggipvValidationDeviceStep1ConfirmButton, telepedaggipvDeviceValidated, telepedaggipvDeviceNotValidated, errorIcon, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
