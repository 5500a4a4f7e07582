package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.NavigationStepper;

/**
 * Binds layout/fragment_data_enrichment_privacy.xml.
 */
public final class ContractBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final NavigationStepper stepper;

  public ContractBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton,
      @NonNull TextView description,
      @NonNull NavBar navBar,
      @NonNull CheckBox privacyCb,
      @NonNull NavigationStepper stepper) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.description = description;
    this.navBar = navBar;
    this.privacyCb = privacyCb;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
