package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;
import android.widget.RadioButton;

/**
 * Binds layout/modal_tlpd_invoice_filter.xml.
 */
public final class InvoiceFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final RadioGroup menuFilterInvoiceRadiogroup;

  @NonNull
  public final Button buttonClearFilter;

  @NonNull
  public final Button buttonSaveFilter;

  @NonNull
  public final RadioButton checkBox;

  /** The period radios CheckedChangeListener reads; tuttoRadio is checkBox ("tutto", the default). */
  @NonNull
  public final RadioButton seiMesiRadio;

  @NonNull
  public final RadioButton annoRadio;

  @NonNull
  public final RadioButton tuttoRadio;

  public InvoiceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull RadioGroup menuFilterInvoiceRadiogroup,
      @NonNull Button buttonClearFilter,
      @NonNull Button buttonSaveFilter,
      @NonNull RadioButton checkBox,
      @NonNull RadioButton seiMesiRadio,
      @NonNull RadioButton annoRadio) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.menuFilterInvoiceRadiogroup = menuFilterInvoiceRadiogroup;
    this.buttonClearFilter = buttonClearFilter;
    this.buttonSaveFilter = buttonSaveFilter;
    this.checkBox = checkBox;
    this.seiMesiRadio = seiMesiRadio;
    this.annoRadio = annoRadio;
    this.tuttoRadio = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_tlpd_invoice_filter, parent, false);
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
  public static InvoiceFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.menuFilterInvoiceRadiogroup;
      RadioGroup menuFilterInvoiceRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (menuFilterInvoiceRadiogroup == null) {
        break missingId;
      }

      id = R.id.buttonClearFilter;
      Button buttonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearFilter == null) {
        break missingId;
      }

      id = R.id.buttonSaveFilter;
      Button buttonSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveFilter == null) {
        break missingId;
      }

      id = R.id.checkBox;

      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);

      if (checkBox == null) {

        break missingId;

      }


      id = R.id.seiMesiRadio;
      RadioButton seiMesiRadio = ViewBindings.findChildViewById(rootView, id);
      if (seiMesiRadio == null) {
        break missingId;
      }

      id = R.id.annoRadio;
      RadioButton annoRadio = ViewBindings.findChildViewById(rootView, id);
      if (annoRadio == null) {
        break missingId;
      }

      return new InvoiceFilterBinding((ConstraintLayout) rootView, navbar, menuFilterInvoiceRadiogroup, buttonClearFilter, buttonSaveFilter, checkBox, seiMesiRadio, annoRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
