package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_refueling_map.xml.
 */
public final class RefuelingMapBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bottomSheetImageView;

  @NonNull
  public final TextView bottomSheetNavigationLinkTextView;

  @NonNull
  public final TextView bottomSheetTextView;

  @NonNull
  public final Card bottomSheetView;

  @NonNull
  public final Button buttonRefuelingList;

  @NonNull
  public final NavBar navbarRefueling;

  @NonNull
  public final CommonMapView refuelingMap;

  @NonNull
  public final Button refuelingSearchBarButton;

  /** Same view as bottomSheetView. */
  @NonNull
  public final Card bottomSheet;

  /** Same view as bottomSheetImageView. */
  @NonNull
  public final ImageView iconImage;

  /** Same view as bottomSheetTextView. */
  @NonNull
  public final TextView messageText;

  /** Same view as bottomSheetNavigationLinkTextView. */
  @NonNull
  public final TextView actionButton;

  public RefuelingMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bottomSheetImageView,
      @NonNull TextView bottomSheetNavigationLinkTextView,
      @NonNull TextView bottomSheetTextView,
      @NonNull Card bottomSheetView,
      @NonNull Button buttonRefuelingList,
      @NonNull NavBar navbarRefueling,
      @NonNull CommonMapView refuelingMap,
      @NonNull Button refuelingSearchBarButton) {
    this.rootView = rootView;
    this.bottomSheetImageView = bottomSheetImageView;
    this.bottomSheetNavigationLinkTextView = bottomSheetNavigationLinkTextView;
    this.bottomSheetTextView = bottomSheetTextView;
    this.bottomSheetView = bottomSheetView;
    this.buttonRefuelingList = buttonRefuelingList;
    this.navbarRefueling = navbarRefueling;
    this.refuelingMap = refuelingMap;
    this.refuelingSearchBarButton = refuelingSearchBarButton;
    this.bottomSheet = bottomSheetView;
    this.iconImage = bottomSheetImageView;
    this.messageText = bottomSheetTextView;
    this.actionButton = bottomSheetNavigationLinkTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
