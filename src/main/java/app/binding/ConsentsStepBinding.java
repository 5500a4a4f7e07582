package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.NavigationStepper;

/**
 * The registration consents step's views (layout/fragment_registration_step6_consensi.xml), which
 * app.registration.ConsentsStepFragment looks up itself: the consents text (titleText), the
 * "edit consents" link (subtitleText), the accept button and the nav bar.
 */
public final class ConsentsStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NavBar navBar;

  /** Takes the views in the order the screen finds them; the points and the stepper are not kept. */
  public ConsentsStepBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull TextView consentsText,
      @NonNull TextView editConsentsText, @NonNull LinearLayout footerLayout, @NonNull NavBar navBar,
      @NonNull TextView point1, @NonNull TextView point1Text, @NonNull TextView point2, @NonNull TextView point2Text,
      @NonNull TextView point3, @NonNull TextView point3Text, @NonNull TextView point4, @NonNull TextView point4Text,
      @NonNull NavigationStepper stepper) {
    this.root = root;
    this.button = button;
    this.titleText = consentsText;
    this.subtitleText = editConsentsText;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
