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
  public final NavBar navBar;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView amountLitresTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final Button receiptButton;

  public RefuelingDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar,
      @NonNull TextView addressTextView,
      @NonNull TextView amountLitresTextView,
      @NonNull TextView amountTextView,
      @NonNull Button closeButton,
      @NonNull TextView dateTextView,
      @NonNull TextView infoTextView,
      @NonNull TextView numberTextView,
      @NonNull Button receiptButton) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.addressTextView = addressTextView;
    this.amountLitresTextView = amountLitresTextView;
    this.amountTextView = amountTextView;
    this.closeButton = closeButton;
    this.dateTextView = dateTextView;
    this.infoTextView = infoTextView;
    this.numberTextView = numberTextView;
    this.receiptButton = receiptButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
