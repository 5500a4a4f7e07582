package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/menu_movement.xml.
 */
public final class MenuMovementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout telepedaggipvMenuMovementLayout;

  @NonNull
  public final Button telepedaggipvMenuMovementDatiStatistici;

  @NonNull
  public final Button telepedaggipvMenuMovementEsporta;

  @NonNull
  public final Button telepedaggipvMenuMovementNotaSpese;

  public MenuMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout telepedaggipvMenuMovementLayout,
      @NonNull Button telepedaggipvMenuMovementDatiStatistici,
      @NonNull Button telepedaggipvMenuMovementEsporta,
      @NonNull Button telepedaggipvMenuMovementNotaSpese) {
    this.rootView = rootView;
    this.telepedaggipvMenuMovementLayout = telepedaggipvMenuMovementLayout;
    this.telepedaggipvMenuMovementDatiStatistici = telepedaggipvMenuMovementDatiStatistici;
    this.telepedaggipvMenuMovementEsporta = telepedaggipvMenuMovementEsporta;
    this.telepedaggipvMenuMovementNotaSpese = telepedaggipvMenuMovementNotaSpese;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_movement, parent, false);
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
  public static MenuMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggipvMenuMovementLayout;
      ConstraintLayout telepedaggipvMenuMovementLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvMenuMovementLayout == null) {
        break missingId;
      }

      id = R.id.telepedaggipvMenuMovementDatiStatistici;
      Button telepedaggipvMenuMovementDatiStatistici = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvMenuMovementDatiStatistici == null) {
        break missingId;
      }

      id = R.id.telepedaggipvMenuMovementEsporta;
      Button telepedaggipvMenuMovementEsporta = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvMenuMovementEsporta == null) {
        break missingId;
      }

      id = R.id.telepedaggipvMenuMovementNotaSpese;
      Button telepedaggipvMenuMovementNotaSpese = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvMenuMovementNotaSpese == null) {
        break missingId;
      }

      return new MenuMovementBinding((ConstraintLayout) rootView, telepedaggipvMenuMovementLayout, telepedaggipvMenuMovementDatiStatistici, telepedaggipvMenuMovementEsporta, telepedaggipvMenuMovementNotaSpese);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
