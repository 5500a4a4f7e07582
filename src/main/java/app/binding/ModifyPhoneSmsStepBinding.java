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

/**
 * Binds layout/modify_phone_sms_step.xml.
 */
public final class ModifyPhoneSmsStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView secondaryLinkText;

  /** Same view as rootView. */
  @NonNull
  public final ConstraintLayout container;

  public ModifyPhoneSmsStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Button primaryButton,
      @NonNull Button secondaryButton,
      @NonNull TextView linkText,
      @NonNull TextView secondaryLinkText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.linkText = linkText;
    this.secondaryLinkText = secondaryLinkText;
    this.container = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoneSmsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoneSmsStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_phone_sms_step, parent, false);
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
  public static ModifyPhoneSmsStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.primaryButton;

      Button primaryButton = ViewBindings.findChildViewById(rootView, id);

      if (primaryButton == null) {

        break missingId;

      }


      id = R.id.secondaryButton;

      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);

      if (secondaryButton == null) {

        break missingId;

      }


      id = R.id.linkText;

      TextView linkText = ViewBindings.findChildViewById(rootView, id);

      if (linkText == null) {

        break missingId;

      }


      id = R.id.secondaryLinkText;

      TextView secondaryLinkText = ViewBindings.findChildViewById(rootView, id);

      if (secondaryLinkText == null) {

        break missingId;

      }


      return new ModifyPhoneSmsStepBinding((ConstraintLayout) rootView, titleText, primaryButton, secondaryButton, linkText, secondaryLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
