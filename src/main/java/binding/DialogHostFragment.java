package binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import it.nornevel.move.widget.AlertBar;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.DotsIndicator;

/**
 * The views of layout/fragment_home_top_bar.xml, under the name the home top bar's Java helpers
 * (app.home.TopBarObserver) give its binding; app.binding.FragmentHomeTopBarBinding inflates it.
 * The customer group is the widget pager with its dots, the not-customer one the offer title,
 * its subtitle and the button that opens the offers.
 */
public abstract class DialogHostFragment implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final Group topBarTorledorCustomer;
  @NonNull public final Group topBarTorledorNotCustomer;
  @NonNull public final ViewPager2 topBarTorledorViewPager;
  @NonNull public final DotsIndicator topBarTorledorDots;
  @NonNull public final TextView topBarTorledorNoCustomerTitle;
  @NonNull public final TextView topBarTorledorSlashText;
  @NonNull public final Button torledorEnableButton;
  @NonNull public final AlertBar phoneNotCertifiedAlertView;

  protected DialogHostFragment(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.topBarTorledorCustomer = rootView.findViewById(it.nornevel.move.R.id.topBarTorledorCustomer);
    this.topBarTorledorNotCustomer = rootView.findViewById(it.nornevel.move.R.id.topBarTorledorNotCustomer);
    this.topBarTorledorViewPager = rootView.findViewById(it.nornevel.move.R.id.topBarTorledorViewPager);
    this.topBarTorledorDots = rootView.findViewById(it.nornevel.move.R.id.topBarTorledorDots);
    this.topBarTorledorNoCustomerTitle = rootView.findViewById(it.nornevel.move.R.id.topBarTorledorNoCustomerTitle);
    this.topBarTorledorSlashText = rootView.findViewById(it.nornevel.move.R.id.topBarTorledorSlashText);
    this.torledorEnableButton = rootView.findViewById(it.nornevel.move.R.id.torledorEnableButton);
    this.phoneNotCertifiedAlertView = rootView.findViewById(it.nornevel.move.R.id.phoneNotCertifiedAlertView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
