package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/parking_rates.xml.
 */
public final class ParkingRatesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final RecyclerView timeRangesList;

  /** The same list as timeRangesList, under the name the screen uses. */
  @NonNull
  public final RecyclerView pricesList;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextArea priceFullDay;

  @NonNull
  public final Group priceFullDayGroup;

  public ParkingRatesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayText, @NonNull RecyclerView timeRangesList,
      @NonNull ImageView backArrow, @NonNull ImageView nextArrow, @NonNull TextArea priceFullDay, @NonNull Group priceFullDayGroup) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.timeRangesList = timeRangesList;
    this.pricesList = timeRangesList;
    this.backArrow = backArrow;
    this.nextArrow = nextArrow;
    this.priceFullDay = priceFullDay;
    this.priceFullDayGroup = priceFullDayGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.parking_rates, parent, false);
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
  public static ParkingRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.timeRangesList;
      RecyclerView timeRangesList = ViewBindings.findChildViewById(rootView, id);
      if (timeRangesList == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.nextArrow;
      ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.priceFullDay;
      TextArea priceFullDay = ViewBindings.findChildViewById(rootView, id);
      if (priceFullDay == null) {
        break missingId;
      }

      id = R.id.priceFullDayGroup;
      Group priceFullDayGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceFullDayGroup == null) {
        break missingId;
      }

      return new ParkingRatesBinding((ConstraintLayout) rootView, dayText, timeRangesList, backArrow, nextArrow, priceFullDay,
          priceFullDayGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
