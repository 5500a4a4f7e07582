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
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_parking_detail.xml.
 */
public final class FragmentParkingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextArea zoneCodeArea;

  @NonNull
  public final TextArea startSostaArea;

  @NonNull
  public final TextArea endSostaArea;

  @NonNull
  public final TextArea amountArea;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final Button positionButton;

  @NonNull
  public final Button estendiButton;

  @NonNull
  public final Button terminaButton;

  @NonNull
  public final Button assistenza;

  /** The parking's street address (its first line), set once it is reverse-geocoded. */
  @NonNull
  public final TextArea address;

  public FragmentParkingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull TextArea zoneCodeArea,
      @NonNull TextArea startSostaArea,
      @NonNull TextArea endSostaArea,
      @NonNull TextArea amountArea,
      @NonNull TextView dayLabel,
      @NonNull TextView hourLabel,
      @NonNull Button positionButton,
      @NonNull Button estendiButton,
      @NonNull Button terminaButton,
      @NonNull Button assistenza,
      @NonNull TextArea address) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.zoneCodeArea = zoneCodeArea;
    this.startSostaArea = startSostaArea;
    this.endSostaArea = endSostaArea;
    this.amountArea = amountArea;
    this.dayLabel = dayLabel;
    this.hourLabel = hourLabel;
    this.positionButton = positionButton;
    this.estendiButton = estendiButton;
    this.terminaButton = terminaButton;
    this.assistenza = assistenza;
    this.address = address;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parking_detail, parent, false);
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
  public static FragmentParkingDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.zoneCodeArea;
      TextArea zoneCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (zoneCodeArea == null) {
        break missingId;
      }

      id = R.id.startSostaArea;
      TextArea startSostaArea = ViewBindings.findChildViewById(rootView, id);
      if (startSostaArea == null) {
        break missingId;
      }

      id = R.id.endSostaArea;
      TextArea endSostaArea = ViewBindings.findChildViewById(rootView, id);
      if (endSostaArea == null) {
        break missingId;
      }

      id = R.id.amountArea;
      TextArea amountArea = ViewBindings.findChildViewById(rootView, id);
      if (amountArea == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.positionButton;
      Button positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.estendiButton;
      Button estendiButton = ViewBindings.findChildViewById(rootView, id);
      if (estendiButton == null) {
        break missingId;
      }

      id = R.id.terminaButton;
      Button terminaButton = ViewBindings.findChildViewById(rootView, id);
      if (terminaButton == null) {
        break missingId;
      }

      id = R.id.assistenza;
      Button assistenza = ViewBindings.findChildViewById(rootView, id);
      if (assistenza == null) {
        break missingId;
      }

      id = R.id.address;
      TextArea address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      return new FragmentParkingDetailBinding((ConstraintLayout) rootView, navBar, zoneCodeArea, startSostaArea, endSostaArea, amountArea, dayLabel, hourLabel, positionButton, estendiButton, terminaButton, assistenza, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
