package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_lanro_tor_charged_balance.xml.
 */
public final class FragmentLanroTorChargedBalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView telepedaggipvChargedBalanceTotalPrice;

  @NonNull
  public final ImageView telepedaggipvChargedBalanceInfoButton;

  @NonNull
  public final ConstraintLayout telepedaggipvChargedBalanceDateLayout;

  @NonNull
  public final TextView telepedaggipvChargedBalanceDate;

  @NonNull
  public final TextView subscriptionsTextView;

  @NonNull
  public final TextView movementsTextView;

  @NonNull
  public final TextView otherExpensesTextView;

  @NonNull
  public final Button telepedaggipvChargedBalanceGoToMovement;

  @NonNull
  public final ChargedBalancePromiscuoBinding layoutTelepedaggipvChargeBalancePromiscuo;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout telepedaggipvChargedBalancePromiscuoMoveMomeventLayout;

  @NonNull
  public final TextView moveSwitchText;

  @NonNull
  public final Button telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton;

  @NonNull
  public final Button telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton;

  @NonNull
  public final ConstraintLayout telepedaggipvChargedBalanceStoricMovementLayout;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView selectedCountTextView;

  @NonNull
  public final ConstraintLayout movementsLayout;

  @NonNull
  public final RecyclerView telepedaggipvChargedBalanceRecyclerView;

  @NonNull
  public final TextView emptyMovementsView;

  @NonNull
  public final LinearItemBinding telepedaggipvChargedBalanceLoading;

  @NonNull
  public final ConstraintLayout telepedaggipvSpostaIbanPopupLayout;

  @NonNull
  public final Button telepedaggipvChargedIbanPopupAnnulla;

  @NonNull
  public final Button telepedaggipvChargedIbanPopupConferma;

  @NonNull
  public final TextView movimentiDescription;

  public FragmentLanroTorChargedBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView telepedaggipvChargedBalanceTotalPrice,
      @NonNull ImageView telepedaggipvChargedBalanceInfoButton,
      @NonNull ConstraintLayout telepedaggipvChargedBalanceDateLayout,
      @NonNull TextView telepedaggipvChargedBalanceDate,
      @NonNull TextView subscriptionsTextView,
      @NonNull TextView movementsTextView,
      @NonNull TextView otherExpensesTextView,
      @NonNull Button telepedaggipvChargedBalanceGoToMovement,
      @NonNull ChargedBalancePromiscuoBinding layoutTelepedaggipvChargeBalancePromiscuo,
      @NonNull TextView description,
      @NonNull LinearLayout telepedaggipvChargedBalancePromiscuoMoveMomeventLayout,
      @NonNull TextView moveSwitchText,
      @NonNull Button telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton,
      @NonNull Button telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton,
      @NonNull ConstraintLayout telepedaggipvChargedBalanceStoricMovementLayout,
      @NonNull Button filterButton,
      @NonNull Button selectButton,
      @NonNull TextView selectedCountTextView,
      @NonNull ConstraintLayout movementsLayout,
      @NonNull RecyclerView telepedaggipvChargedBalanceRecyclerView,
      @NonNull TextView emptyMovementsView,
      @NonNull LinearItemBinding telepedaggipvChargedBalanceLoading,
      @NonNull ConstraintLayout telepedaggipvSpostaIbanPopupLayout,
      @NonNull Button telepedaggipvChargedIbanPopupAnnulla,
      @NonNull Button telepedaggipvChargedIbanPopupConferma,
      @NonNull TextView movimentiDescription) {
    this.rootView = rootView;
    this.summaryLayout = summaryLayout;
    this.telepedaggipvChargedBalanceTotalPrice = telepedaggipvChargedBalanceTotalPrice;
    this.telepedaggipvChargedBalanceInfoButton = telepedaggipvChargedBalanceInfoButton;
    this.telepedaggipvChargedBalanceDateLayout = telepedaggipvChargedBalanceDateLayout;
    this.telepedaggipvChargedBalanceDate = telepedaggipvChargedBalanceDate;
    this.subscriptionsTextView = subscriptionsTextView;
    this.movementsTextView = movementsTextView;
    this.otherExpensesTextView = otherExpensesTextView;
    this.telepedaggipvChargedBalanceGoToMovement = telepedaggipvChargedBalanceGoToMovement;
    this.layoutTelepedaggipvChargeBalancePromiscuo = layoutTelepedaggipvChargeBalancePromiscuo;
    this.description = description;
    this.telepedaggipvChargedBalancePromiscuoMoveMomeventLayout = telepedaggipvChargedBalancePromiscuoMoveMomeventLayout;
    this.moveSwitchText = moveSwitchText;
    this.telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton = telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton;
    this.telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton = telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton;
    this.telepedaggipvChargedBalanceStoricMovementLayout = telepedaggipvChargedBalanceStoricMovementLayout;
    this.filterButton = filterButton;
    this.selectButton = selectButton;
    this.selectedCountTextView = selectedCountTextView;
    this.movementsLayout = movementsLayout;
    this.telepedaggipvChargedBalanceRecyclerView = telepedaggipvChargedBalanceRecyclerView;
    this.emptyMovementsView = emptyMovementsView;
    this.telepedaggipvChargedBalanceLoading = telepedaggipvChargedBalanceLoading;
    this.telepedaggipvSpostaIbanPopupLayout = telepedaggipvSpostaIbanPopupLayout;
    this.telepedaggipvChargedIbanPopupAnnulla = telepedaggipvChargedIbanPopupAnnulla;
    this.telepedaggipvChargedIbanPopupConferma = telepedaggipvChargedIbanPopupConferma;
    this.movimentiDescription = movimentiDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanroTorChargedBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanroTorChargedBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanro_tor_charged_balance, parent, false);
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
  public static FragmentLanroTorChargedBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryLayout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceTotalPrice;
      TextView telepedaggipvChargedBalanceTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceTotalPrice == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceInfoButton;
      ImageView telepedaggipvChargedBalanceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceInfoButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceDateLayout;
      ConstraintLayout telepedaggipvChargedBalanceDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceDateLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceDate;
      TextView telepedaggipvChargedBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceDate == null) {
        break missingId;
      }

      id = R.id.subscriptionsTextView;
      TextView subscriptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsTextView == null) {
        break missingId;
      }

      id = R.id.movementsTextView;
      TextView movementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (movementsTextView == null) {
        break missingId;
      }

      id = R.id.otherExpensesTextView;
      TextView otherExpensesTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherExpensesTextView == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceGoToMovement;
      Button telepedaggipvChargedBalanceGoToMovement = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceGoToMovement == null) {
        break missingId;
      }

      id = R.id.layoutTelepedaggipvChargeBalancePromiscuo;
      View layoutTelepedaggipvChargeBalancePromiscuoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelepedaggipvChargeBalancePromiscuoView == null) {
        break missingId;
      }
      ChargedBalancePromiscuoBinding layoutTelepedaggipvChargeBalancePromiscuo = ChargedBalancePromiscuoBinding.bind(layoutTelepedaggipvChargeBalancePromiscuoView);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalancePromiscuoMoveMomeventLayout;
      LinearLayout telepedaggipvChargedBalancePromiscuoMoveMomeventLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalancePromiscuoMoveMomeventLayout == null) {
        break missingId;
      }

      id = R.id.moveSwitchText;
      TextView moveSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (moveSwitchText == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton;
      Button telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton;
      Button telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceStoricMovementLayout;
      ConstraintLayout telepedaggipvChargedBalanceStoricMovementLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceStoricMovementLayout == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectedCountTextView;
      TextView selectedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTextView == null) {
        break missingId;
      }

      id = R.id.movementsLayout;
      ConstraintLayout movementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (movementsLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceRecyclerView;
      RecyclerView telepedaggipvChargedBalanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyMovementsView;
      TextView emptyMovementsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMovementsView == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedBalanceLoading;
      View telepedaggipvChargedBalanceLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalanceLoadingView == null) {
        break missingId;
      }
      LinearItemBinding telepedaggipvChargedBalanceLoading = LinearItemBinding.bind(telepedaggipvChargedBalanceLoadingView);

      id = R.id.telepedaggipvSpostaIbanPopupLayout;
      ConstraintLayout telepedaggipvSpostaIbanPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvSpostaIbanPopupLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedIbanPopupAnnulla;
      Button telepedaggipvChargedIbanPopupAnnulla = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedIbanPopupAnnulla == null) {
        break missingId;
      }

      id = R.id.telepedaggipvChargedIbanPopupConferma;
      Button telepedaggipvChargedIbanPopupConferma = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedIbanPopupConferma == null) {
        break missingId;
      }

      id = R.id.movimentiDescription;
      TextView movimentiDescription = ViewBindings.findChildViewById(rootView, id);
      if (movimentiDescription == null) {
        break missingId;
      }

      return new FragmentLanroTorChargedBalanceBinding((ConstraintLayout) rootView, summaryLayout, telepedaggipvChargedBalanceTotalPrice, telepedaggipvChargedBalanceInfoButton, telepedaggipvChargedBalanceDateLayout, telepedaggipvChargedBalanceDate, subscriptionsTextView, movementsTextView, otherExpensesTextView, telepedaggipvChargedBalanceGoToMovement, layoutTelepedaggipvChargeBalancePromiscuo, description, telepedaggipvChargedBalancePromiscuoMoveMomeventLayout, moveSwitchText, telepedaggipvChargedBalancePromiscuoMoveMomeventAziendaleButton, telepedaggipvChargedBalancePromiscuoMoveMomeventPrivatoButton, telepedaggipvChargedBalanceStoricMovementLayout, filterButton, selectButton, selectedCountTextView, movementsLayout, telepedaggipvChargedBalanceRecyclerView, emptyMovementsView, telepedaggipvChargedBalanceLoading, telepedaggipvSpostaIbanPopupLayout, telepedaggipvChargedIbanPopupAnnulla, telepedaggipvChargedIbanPopupConferma, movimentiDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
