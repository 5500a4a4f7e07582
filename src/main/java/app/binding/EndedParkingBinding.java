package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_sosta_terminata.xml.
 */
public final class EndedParkingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea amountTextArea;

  @NonNull
  public final TextArea areaTextArea;

  @NonNull
  public final TextView closeCta;

  @NonNull
  public final TextArea endParkingTextArea;

  @NonNull
  public final TextView goToBill;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final Card riepilogoCard;

  @NonNull
  public final TextArea startParkingTextArea;

  @NonNull
  public final TextArea vehicleTextArea;

  public EndedParkingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextArea amountTextArea,
      @NonNull TextArea areaTextArea,
      @NonNull TextView closeCta,
      @NonNull TextArea endParkingTextArea,
      @NonNull TextView goToBill,
      @NonNull NavBar navBar,
      @NonNull ConstraintLayout parentContainer,
      @NonNull Card riepilogoCard,
      @NonNull TextArea startParkingTextArea,
      @NonNull TextArea vehicleTextArea) {
    this.rootView = rootView;
    this.amountTextArea = amountTextArea;
    this.areaTextArea = areaTextArea;
    this.closeCta = closeCta;
    this.endParkingTextArea = endParkingTextArea;
    this.goToBill = goToBill;
    this.navBar = navBar;
    this.parentContainer = parentContainer;
    this.riepilogoCard = riepilogoCard;
    this.startParkingTextArea = startParkingTextArea;
    this.vehicleTextArea = vehicleTextArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
