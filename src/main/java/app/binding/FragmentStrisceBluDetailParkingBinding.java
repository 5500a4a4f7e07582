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
import com.EldaZa.us.utility.utils.maps.view.CommonMapView;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_strisce_blu_detail_parking.xml.
 */
public final class FragmentStrisceBluDetailParkingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonMapView zoneMapSelected;

  @NonNull
  public final TextView zoneName;

  @NonNull
  public final TextView zoneData;

  @NonNull
  public final ConstraintLayout talloncinoReminderView;

  @NonNull
  public final Button positionButton;

  @NonNull
  public final Button impostaButton;

  /** The start button under the name the missing-data observer uses: the same "imposta" button. */
  @NonNull
  public final Button btnStart;

  public FragmentStrisceBluDetailParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonMapView zoneMapSelected,
      @NonNull TextView zoneName,
      @NonNull TextView zoneData,
      @NonNull ConstraintLayout talloncinoReminderView,
      @NonNull Button positionButton,
      @NonNull Button impostaButton) {
    this.rootView = rootView;
    this.zoneMapSelected = zoneMapSelected;
    this.zoneName = zoneName;
    this.zoneData = zoneData;
    this.talloncinoReminderView = talloncinoReminderView;
    this.positionButton = positionButton;
    this.impostaButton = impostaButton;
    this.btnStart = impostaButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrisceBluDetailParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrisceBluDetailParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strisce_blu_detail_parking, parent, false);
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
  public static FragmentStrisceBluDetailParkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoneMapSelected;
      CommonMapView zoneMapSelected = ViewBindings.findChildViewById(rootView, id);
      if (zoneMapSelected == null) {
        break missingId;
      }

      id = R.id.zoneName;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.zoneData;
      TextView zoneData = ViewBindings.findChildViewById(rootView, id);
      if (zoneData == null) {
        break missingId;
      }

      id = R.id.talloncinoReminderView;
      ConstraintLayout talloncinoReminderView = ViewBindings.findChildViewById(rootView, id);
      if (talloncinoReminderView == null) {
        break missingId;
      }

      id = R.id.positionButton;
      Button positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.impostaButton;
      Button impostaButton = ViewBindings.findChildViewById(rootView, id);
      if (impostaButton == null) {
        break missingId;
      }

      return new FragmentStrisceBluDetailParkingBinding((ConstraintLayout) rootView, zoneMapSelected, zoneName, zoneData, talloncinoReminderView, positionButton, impostaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
