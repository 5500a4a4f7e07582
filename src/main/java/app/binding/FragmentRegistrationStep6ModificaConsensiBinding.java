package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/fragment_registration_step6_modifica_consensi.xml.
 */
public final class FragmentRegistrationStep6ModificaConsensiBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView consensiTv;

  @NonNull
  public final CheckBox modificaConsensiCheckbox1;

  @NonNull
  public final CheckBox modificaConsensiCheckbox2;

  @NonNull
  public final CheckBox modificaConsensiCheckbox3;

  @NonNull
  public final CheckBox modificaConsensiCheckbox4;

  @NonNull
  public final Button salvaConsensiBtn;

  @NonNull
  public final Button cancelAction;

  public FragmentRegistrationStep6ModificaConsensiBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView consensiTv,
      @NonNull CheckBox modificaConsensiCheckbox1,
      @NonNull CheckBox modificaConsensiCheckbox2,
      @NonNull CheckBox modificaConsensiCheckbox3,
      @NonNull CheckBox modificaConsensiCheckbox4,
      @NonNull Button salvaConsensiBtn,
      @NonNull Button cancelAction) {
    this.rootView = rootView;
    this.consensiTv = consensiTv;
    this.modificaConsensiCheckbox1 = modificaConsensiCheckbox1;
    this.modificaConsensiCheckbox2 = modificaConsensiCheckbox2;
    this.modificaConsensiCheckbox3 = modificaConsensiCheckbox3;
    this.modificaConsensiCheckbox4 = modificaConsensiCheckbox4;
    this.salvaConsensiBtn = salvaConsensiBtn;
    this.cancelAction = cancelAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep6ModificaConsensiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep6ModificaConsensiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_step6_modifica_consensi, parent, false);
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
  public static FragmentRegistrationStep6ModificaConsensiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consensiTv;
      TextView consensiTv = ViewBindings.findChildViewById(rootView, id);
      if (consensiTv == null) {
        break missingId;
      }

      id = R.id.modificaConsensiCheckbox1;
      CheckBox modificaConsensiCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (modificaConsensiCheckbox1 == null) {
        break missingId;
      }

      id = R.id.modificaConsensiCheckbox2;
      CheckBox modificaConsensiCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (modificaConsensiCheckbox2 == null) {
        break missingId;
      }

      id = R.id.modificaConsensiCheckbox3;
      CheckBox modificaConsensiCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (modificaConsensiCheckbox3 == null) {
        break missingId;
      }

      id = R.id.modificaConsensiCheckbox4;
      CheckBox modificaConsensiCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (modificaConsensiCheckbox4 == null) {
        break missingId;
      }

      id = R.id.salvaConsensiBtn;
      Button salvaConsensiBtn = ViewBindings.findChildViewById(rootView, id);
      if (salvaConsensiBtn == null) {
        break missingId;
      }

      id = R.id.cancelAction;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      return new FragmentRegistrationStep6ModificaConsensiBinding((NestedScrollView) rootView, consensiTv, modificaConsensiCheckbox1, modificaConsensiCheckbox2, modificaConsensiCheckbox3, modificaConsensiCheckbox4, salvaConsensiBtn, cancelAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
