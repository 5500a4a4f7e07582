package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.TabLayout;

/**
 * Binds layout/charged_balance_promiscuo.xml.
 */
public final class ChargedBalancePromiscuoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout telepedaggipvChargedBalancePromiscuoButtonLayout;

  public ChargedBalancePromiscuoBinding(@NonNull LinearLayout rootView, @NonNull TabLayout telepedaggipvChargedBalancePromiscuoButtonLayout) {
    this.rootView = rootView;
    this.telepedaggipvChargedBalancePromiscuoButtonLayout = telepedaggipvChargedBalancePromiscuoButtonLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargedBalancePromiscuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargedBalancePromiscuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.charged_balance_promiscuo, parent, false);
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
  public static ChargedBalancePromiscuoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvChargedBalancePromiscuoButtonLayout;
      TabLayout telepedaggipvChargedBalancePromiscuoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvChargedBalancePromiscuoButtonLayout == null) {
        break missingId;
      }

      return new ChargedBalancePromiscuoBinding((LinearLayout) rootView, telepedaggipvChargedBalancePromiscuoButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
