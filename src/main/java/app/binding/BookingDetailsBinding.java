package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/booking_details.xml.
 */
public final class BookingDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Card bookingTimeExpiredCard;

  @NonNull
  public final TextView bookingTimeLeftLabel;

  @NonNull
  public final TextArea bookingTimeLeft;

  @NonNull
  public final TextArea address;

  @NonNull
  public final Button addressButton;

  @NonNull
  public final TextArea closingTime;

  @NonNull
  public final Group chiamaGroup;

  @NonNull
  public final Button chiamaButton;

  @NonNull
  public final Button accessParkingButton;

  @NonNull
  public final Button cancelBookingButton;

  public BookingDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView title,
      @NonNull Card bookingTimeExpiredCard,
      @NonNull TextView bookingTimeLeftLabel,
      @NonNull TextArea bookingTimeLeft,
      @NonNull TextArea address,
      @NonNull Button addressButton,
      @NonNull TextArea closingTime,
      @NonNull Group chiamaGroup,
      @NonNull Button chiamaButton,
      @NonNull Button accessParkingButton,
      @NonNull Button cancelBookingButton) {
    this.rootView = rootView;
    this.title = title;
    this.bookingTimeExpiredCard = bookingTimeExpiredCard;
    this.bookingTimeLeftLabel = bookingTimeLeftLabel;
    this.bookingTimeLeft = bookingTimeLeft;
    this.address = address;
    this.addressButton = addressButton;
    this.closingTime = closingTime;
    this.chiamaGroup = chiamaGroup;
    this.chiamaButton = chiamaButton;
    this.accessParkingButton = accessParkingButton;
    this.cancelBookingButton = cancelBookingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_details, parent, false);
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
  public static BookingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bookingTimeExpiredCard;
      Card bookingTimeExpiredCard = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeExpiredCard == null) {
        break missingId;
      }

      id = R.id.bookingTimeLeftLabel;
      TextView bookingTimeLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeLeftLabel == null) {
        break missingId;
      }

      id = R.id.bookingTimeLeft;
      TextArea bookingTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeLeft == null) {
        break missingId;
      }

      id = R.id.address;
      TextArea address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressButton;
      Button addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      id = R.id.closingTime;
      TextArea closingTime = ViewBindings.findChildViewById(rootView, id);
      if (closingTime == null) {
        break missingId;
      }

      id = R.id.chiamaGroup;
      Group chiamaGroup = ViewBindings.findChildViewById(rootView, id);
      if (chiamaGroup == null) {
        break missingId;
      }

      id = R.id.chiamaButton;
      Button chiamaButton = ViewBindings.findChildViewById(rootView, id);
      if (chiamaButton == null) {
        break missingId;
      }

      id = R.id.accessParkingButton;
      Button accessParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (accessParkingButton == null) {
        break missingId;
      }

      id = R.id.cancelBookingButton;
      Button cancelBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingButton == null) {
        break missingId;
      }

      return new BookingDetailsBinding((NestedScrollView) rootView, title, bookingTimeExpiredCard, bookingTimeLeftLabel, bookingTimeLeft, address, addressButton, closingTime, chiamaGroup, chiamaButton, accessParkingButton, cancelBookingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
