package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TabLayout;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_parcheggi_struttura_detail.xml.
 */
public final class ParkingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextArea address;

  @NonNull
  public final Button addressButton;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final TextArea name;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final Group parcheggioConOperatore;

  @NonNull
  public final ImageView parcheggioConOperatoreIcona;

  @NonNull
  public final TextView parcheggioConOperatoreTesto;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /** Same view as pagerTab. */
  @NonNull
  public final TabLayout tabLayout;

  /** Same view as pager. */
  @NonNull
  public final ViewPager2 viewPager;

  /** Same view as bookButton. */
  @NonNull
  public final Button button;

  public ParkingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextArea address,
      @NonNull Button addressButton,
      @NonNull Button bookButton,
      @NonNull TextArea name,
      @NonNull ViewPager2 pager,
      @NonNull TabLayout pagerTab,
      @NonNull Group parcheggioConOperatore,
      @NonNull ImageView parcheggioConOperatoreIcona,
      @NonNull TextView parcheggioConOperatoreTesto,
      @NonNull View separator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.addressButton = addressButton;
    this.bookButton = bookButton;
    this.name = name;
    this.pager = pager;
    this.pagerTab = pagerTab;
    this.parcheggioConOperatore = parcheggioConOperatore;
    this.parcheggioConOperatoreIcona = parcheggioConOperatoreIcona;
    this.parcheggioConOperatoreTesto = parcheggioConOperatoreTesto;
    this.separator = separator;
    this.title = title;
    this.tabLayout = pagerTab;
    this.viewPager = pager;
    this.button = bookButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
