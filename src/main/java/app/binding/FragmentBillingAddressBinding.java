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
import androidx.viewpager2.widget.ViewPager2;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.DotsIndicator;

/**
 * Binds layout/fragment_billing_address.xml.
 */
public final class FragmentBillingAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView billingAddressNoAddressTitle;

  @NonNull
  public final ViewPager2 billingAddressVP;

  @NonNull
  public final DotsIndicator billingAddressDotsIndicator;

  @NonNull
  public final Button billingAddressAddButton;

  public FragmentBillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billingAddressNoAddressTitle,
      @NonNull ViewPager2 billingAddressVP,
      @NonNull DotsIndicator billingAddressDotsIndicator,
      @NonNull Button billingAddressAddButton) {
    this.rootView = rootView;
    this.billingAddressNoAddressTitle = billingAddressNoAddressTitle;
    this.billingAddressVP = billingAddressVP;
    this.billingAddressDotsIndicator = billingAddressDotsIndicator;
    this.billingAddressAddButton = billingAddressAddButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_address, parent, false);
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
  public static FragmentBillingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billingAddressNoAddressTitle;
      TextView billingAddressNoAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressNoAddressTitle == null) {
        break missingId;
      }

      id = R.id.billingAddressVP;
      ViewPager2 billingAddressVP = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressVP == null) {
        break missingId;
      }

      id = R.id.billingAddressDotsIndicator;
      DotsIndicator billingAddressDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressDotsIndicator == null) {
        break missingId;
      }

      id = R.id.billingAddressAddButton;
      Button billingAddressAddButton = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressAddButton == null) {
        break missingId;
      }

      return new FragmentBillingAddressBinding((ConstraintLayout) rootView, billingAddressNoAddressTitle, billingAddressVP, billingAddressDotsIndicator, billingAddressAddButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
