package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_refueling_done.xml.
 */
public final class RefuelingDoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextView refuelingDoneAddressTextView;

  @NonNull
  public final TextView refuelingDoneAmountLitresTextView;

  @NonNull
  public final TextView refuelingDoneAmountTextView;

  @NonNull
  public final Button refuelingDoneCloseButton;

  @NonNull
  public final TextView refuelingDoneDateTextView;

  @NonNull
  public final TextView refuelingDoneInfoTextView;

  @NonNull
  public final TextView refuelingDoneNumberTextView;

  @NonNull
  public final Button refuelingDoneReceiptButton;

  public RefuelingDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull TextView refuelingDoneAddressTextView,
      @NonNull TextView refuelingDoneAmountLitresTextView,
      @NonNull TextView refuelingDoneAmountTextView,
      @NonNull Button refuelingDoneCloseButton,
      @NonNull TextView refuelingDoneDateTextView,
      @NonNull TextView refuelingDoneInfoTextView,
      @NonNull TextView refuelingDoneNumberTextView,
      @NonNull Button refuelingDoneReceiptButton) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.refuelingDoneAddressTextView = refuelingDoneAddressTextView;
    this.refuelingDoneAmountLitresTextView = refuelingDoneAmountLitresTextView;
    this.refuelingDoneAmountTextView = refuelingDoneAmountTextView;
    this.refuelingDoneCloseButton = refuelingDoneCloseButton;
    this.refuelingDoneDateTextView = refuelingDoneDateTextView;
    this.refuelingDoneInfoTextView = refuelingDoneInfoTextView;
    this.refuelingDoneNumberTextView = refuelingDoneNumberTextView;
    this.refuelingDoneReceiptButton = refuelingDoneReceiptButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
