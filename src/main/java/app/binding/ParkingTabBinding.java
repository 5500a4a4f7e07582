package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import it.nornevel.move.R;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TabLayout;

/**
 * Binds layout/parking_tab.xml.
 */
public final class ParkingTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 mapViewPager;

  /** Same view as tab. */
  @NonNull
  public final TabLayout parkingTabLayout;

  /** Same view as mapViewPager. */
  @NonNull
  public final ViewPager2 viewPager;

  public ParkingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull TabLayout tab,
      @NonNull ViewPager2 mapViewPager) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.tab = tab;
    this.mapViewPager = mapViewPager;
    this.parkingTabLayout = tab;
    this.viewPager = mapViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.parking_tab, parent, false);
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
  public static ParkingTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.mapViewPager;
      ViewPager2 mapViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mapViewPager == null) {
        break missingId;
      }

      return new ParkingTabBinding((ConstraintLayout) rootView, navbar, tab, mapViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
