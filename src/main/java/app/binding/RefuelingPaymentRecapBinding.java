package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_refueling_payment_recap.xml.
 */
public final class RefuelingPaymentRecapBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView pump;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button abort;

  public RefuelingPaymentRecapBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView name,
      @NonNull TextView address,
      @NonNull TextView pump,
      @NonNull TextView amount,
      @NonNull Button payButton,
      @NonNull Button abort) {
    this.rootView = rootView;
    this.name = name;
    this.address = address;
    this.pump = pump;
    this.amount = amount;
    this.payButton = payButton;
    this.abort = abort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefuelingPaymentRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefuelingPaymentRecapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refueling_payment_recap, parent, false);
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
  public static RefuelingPaymentRecapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.pump;
      TextView pump = ViewBindings.findChildViewById(rootView, id);
      if (pump == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.abort;
      Button abort = ViewBindings.findChildViewById(rootView, id);
      if (abort == null) {
        break missingId;
      }

      return new RefuelingPaymentRecapBinding((NestedScrollView) rootView, name, address, pump, amount, payButton, abort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
