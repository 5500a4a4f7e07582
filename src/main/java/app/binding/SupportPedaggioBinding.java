package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import it.nornevel.move.R;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/support_pedaggio.xml: the toll part of the support form (plate, date, the chosen
 * movement or parking card and the entry booth search), nested in detail_form2.
 */
public final class SupportPedaggioBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final TextView telepedaggiSupportPedaggioTitle;
  @NonNull public final Spinner telepedaggiSupportPlateSpinner;
  @NonNull public final TextField telepedaggiSupportDateTextView;
  @NonNull public final Button telepedaggipvSupportSelectPedaggio;
  @NonNull public final LinearLayout movementContainer;
  @NonNull public final LinearLayout pedaggioLayout;
  @NonNull public final MovementLayoutBinding telepedaggipvSupportMovementLayout;
  @NonNull public final ParcheggioLayoutBinding telepedaggipvSupportParcheggioLayout;
  @NonNull public final LinearLayout noEntryLayout;
  @NonNull public final LinearLayout telepedaggipvContestaPedaggioLayout;
  @NonNull public final LinearLayout telepedaggiSupportCaselloEntrataLayout;
  @NonNull public final TextView caselloField;
  @NonNull public final AutoCompleteTextView telepedaggiSupportSearchCasello;
  @NonNull public final Card torledorCaselloSelectedLayout;
  @NonNull public final TextView torledorCaselloSelectedTextView;
  @NonNull public final ImageView torledorCaselloSelectedDeleteButton;
  @NonNull public final Button confirmCasello;
  /** The Java listeners' names for the views above. */
  @NonNull public final Button selezionaButton;
  @NonNull public final Button selectPedaggioButton;
  @NonNull public final TextField pedaggioField;
  @NonNull public final MovementLayoutBinding movementBinding;
  @NonNull public final Spinner plateSpinner;
  @NonNull public final TextField dateInput;
  @NonNull public final Card selectedCaselloLayout;
  @NonNull public final TextView selectedCaselloText;
  @NonNull public final AutoCompleteTextView searchCasello;
  @NonNull public final ParcheggioLayoutBinding parcheggioBinding;

  private SupportPedaggioBinding(View rootView) {
    this.root = (LinearLayout) rootView;
    this.telepedaggiSupportPedaggioTitle = MovementLayoutBinding.find(rootView, R.id.telepedaggiSupportPedaggioTitle);
    this.telepedaggiSupportPlateSpinner = MovementLayoutBinding.find(rootView, R.id.telepedaggiSupportPlateSpinner);
    this.telepedaggiSupportDateTextView = MovementLayoutBinding.find(rootView, R.id.telepedaggiSupportDateTextView);
    this.telepedaggipvSupportSelectPedaggio = MovementLayoutBinding.find(rootView, R.id.telepedaggipvSupportSelectPedaggio);
    this.movementContainer = MovementLayoutBinding.find(rootView, R.id.movementContainer);
    this.pedaggioLayout = MovementLayoutBinding.find(rootView, R.id.pedaggioLayout);
    this.telepedaggipvSupportMovementLayout = MovementLayoutBinding.bind(MovementLayoutBinding.find(rootView, R.id.telepedaggipvSupportMovementLayout));
    this.telepedaggipvSupportParcheggioLayout = ParcheggioLayoutBinding.bind(MovementLayoutBinding.find(rootView, R.id.telepedaggipvSupportParcheggioLayout));
    this.noEntryLayout = MovementLayoutBinding.find(rootView, R.id.noEntryLayout);
    this.telepedaggipvContestaPedaggioLayout = MovementLayoutBinding.find(rootView, R.id.telepedaggipvContestaPedaggioLayout);
    this.telepedaggiSupportCaselloEntrataLayout = MovementLayoutBinding.find(rootView, R.id.telepedaggiSupportCaselloEntrataLayout);
    this.caselloField = MovementLayoutBinding.find(rootView, R.id.caselloField);
    this.telepedaggiSupportSearchCasello = MovementLayoutBinding.find(rootView, R.id.telepedaggiSupportSearchCasello);
    this.torledorCaselloSelectedLayout = MovementLayoutBinding.find(rootView, R.id.torledorCaselloSelectedLayout);
    this.torledorCaselloSelectedTextView = MovementLayoutBinding.find(rootView, R.id.torledorCaselloSelectedTextView);
    this.torledorCaselloSelectedDeleteButton = MovementLayoutBinding.find(rootView, R.id.torledorCaselloSelectedDeleteButton);
    this.confirmCasello = MovementLayoutBinding.find(rootView, R.id.confirmCasello);
    this.selezionaButton = telepedaggipvSupportSelectPedaggio;
    this.selectPedaggioButton = telepedaggipvSupportSelectPedaggio;
    this.pedaggioField = telepedaggiSupportDateTextView;
    this.movementBinding = telepedaggipvSupportMovementLayout;
    this.parcheggioBinding = telepedaggipvSupportParcheggioLayout;
    this.plateSpinner = telepedaggiSupportPlateSpinner;
    this.dateInput = telepedaggiSupportDateTextView;
    this.selectedCaselloLayout = torledorCaselloSelectedLayout;
    this.selectedCaselloText = torledorCaselloSelectedTextView;
    this.searchCasello = telepedaggiSupportSearchCasello;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SupportPedaggioBinding bind(@NonNull View rootView) {
    return new SupportPedaggioBinding(rootView);
  }
}
