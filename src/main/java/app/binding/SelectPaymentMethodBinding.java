package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.PaymentCardsSlider;

/**
 * Binds layout/select_payment_method.xml.
 */
public final class SelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final TextView importValue;

  @NonNull
  public final PaymentCardsSlider paymentCardsSlider;

  /** paymentCardsSlider under the name DispatchingObserver reads. */
  @NonNull
  public final PaymentCardsSlider cardsSlider;

  @NonNull
  public final Button addPaymentMethodCta;

  @NonNull
  public final ConstraintLayout paymentSuccessView;

  @NonNull
  public final Button buttonContinue;

  public SelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView parentScrollView,
      @NonNull TextView importValue,
      @NonNull PaymentCardsSlider paymentCardsSlider,
      @NonNull Button addPaymentMethodCta,
      @NonNull ConstraintLayout paymentSuccessView,
      @NonNull Button buttonContinue) {
    this.rootView = rootView;
    this.parentScrollView = parentScrollView;
    this.importValue = importValue;
    this.paymentCardsSlider = paymentCardsSlider;
    this.cardsSlider = paymentCardsSlider;
    this.addPaymentMethodCta = addPaymentMethodCta;
    this.paymentSuccessView = paymentSuccessView;
    this.buttonContinue = buttonContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_payment_method, parent, false);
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
  public static SelectPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parentScrollView;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.importValue;
      TextView importValue = ViewBindings.findChildViewById(rootView, id);
      if (importValue == null) {
        break missingId;
      }

      id = R.id.paymentCardsSlider;
      PaymentCardsSlider paymentCardsSlider = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsSlider == null) {
        break missingId;
      }

      id = R.id.addPaymentMethodCta;
      Button addPaymentMethodCta = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodCta == null) {
        break missingId;
      }

      id = R.id.paymentSuccessView;
      ConstraintLayout paymentSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessView == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      return new SelectPaymentMethodBinding((ConstraintLayout) rootView, parentScrollView, importValue, paymentCardsSlider, addPaymentMethodCta, paymentSuccessView, buttonContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
