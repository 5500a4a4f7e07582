package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;
import android.widget.ProgressBar;

/**
 * Binds layout/iban_validation.xml.
 */
public final class IbanValidationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView ibanTextView;

  @NonNull
  public final TextField importOne;

  @NonNull
  public final TextField importTwo;

  @NonNull
  public final ConstraintLayout alertErrorLayout;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final Button sendSegnalationButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout validateIbanCompletedLayout;

  @NonNull
  public final Button goToNextStepButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Button submitButton;

  /** Same view as alertErrorLayout. */
  @NonNull
  public final ConstraintLayout errorView;

  public IbanValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleLabel,
      @NonNull TextView bodyLabel,
      @NonNull TextView ibanTextView,
      @NonNull TextField importOne,
      @NonNull TextField importTwo,
      @NonNull ConstraintLayout alertErrorLayout,
      @NonNull TextView helpLabel,
      @NonNull Button sendSegnalationButton,
      @NonNull Button cancelButton,
      @NonNull Button confirmButton,
      @NonNull ConstraintLayout validateIbanCompletedLayout,
      @NonNull Button goToNextStepButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar loadingView,
      @NonNull TextView helpText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.bodyLabel = bodyLabel;
    this.ibanTextView = ibanTextView;
    this.importOne = importOne;
    this.importTwo = importTwo;
    this.alertErrorLayout = alertErrorLayout;
    this.helpLabel = helpLabel;
    this.sendSegnalationButton = sendSegnalationButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.validateIbanCompletedLayout = validateIbanCompletedLayout;
    this.goToNextStepButton = goToNextStepButton;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.helpText = helpText;
    this.submitButton = submitButton;
    this.errorView = alertErrorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.iban_validation, parent, false);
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
  public static IbanValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.ibanTextView;
      TextView ibanTextView = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextView == null) {
        break missingId;
      }

      id = R.id.importOne;
      TextField importOne = ViewBindings.findChildViewById(rootView, id);
      if (importOne == null) {
        break missingId;
      }

      id = R.id.importTwo;
      TextField importTwo = ViewBindings.findChildViewById(rootView, id);
      if (importTwo == null) {
        break missingId;
      }

      id = R.id.alertErrorLayout;
      ConstraintLayout alertErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertErrorLayout == null) {
        break missingId;
      }

      id = R.id.helpLabel;
      TextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.sendSegnalationButton;
      Button sendSegnalationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSegnalationButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.validateIbanCompletedLayout;
      ConstraintLayout validateIbanCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateIbanCompletedLayout == null) {
        break missingId;
      }

      id = R.id.goToNextStepButton;
      Button goToNextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (goToNextStepButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;

      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      if (contentLayout == null) {

        break missingId;

      }


      id = R.id.loadingView;

      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);

      if (loadingView == null) {

        break missingId;

      }


      id = R.id.helpText;

      TextView helpText = ViewBindings.findChildViewById(rootView, id);

      if (helpText == null) {

        break missingId;

      }


      id = R.id.submitButton;

      Button submitButton = ViewBindings.findChildViewById(rootView, id);

      if (submitButton == null) {

        break missingId;

      }


      return new IbanValidationBinding((ConstraintLayout) rootView, titleLabel, bodyLabel, ibanTextView, importOne, importTwo, alertErrorLayout, helpLabel, sendSegnalationButton, cancelButton, confirmButton, validateIbanCompletedLayout, goToNextStepButton, contentLayout, loadingView, helpText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
