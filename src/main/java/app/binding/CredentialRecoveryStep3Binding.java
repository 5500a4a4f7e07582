package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/credential_recovery_step3.xml.
 */
public final class CredentialRecoveryStep3Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton emailRadioButton;

  @NonNull
  public final RadioButton smsRadioButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button assistance;

  public CredentialRecoveryStep3Binding(@NonNull NestedScrollView rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton emailRadioButton, @NonNull RadioButton smsRadioButton, @NonNull Button confirmButton,
      @NonNull Button assistance) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.emailRadioButton = emailRadioButton;
    this.smsRadioButton = smsRadioButton;
    this.confirmButton = confirmButton;
    this.assistance = assistance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialRecoveryStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credential_recovery_step3, parent, false);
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
  public static CredentialRecoveryStep3Binding bind(@NonNull View rootView) {
    int[] ids = {R.id.radioGroup, R.id.email_radio_button, R.id.sms_radio_button, R.id.confirmButton, R.id.assistance};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new CredentialRecoveryStep3Binding((NestedScrollView) rootView, (RadioGroup) views[0], (RadioButton) views[1],
        (RadioButton) views[2], (Button) views[3], (Button) views[4]);
  }
}
