package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/fragment_beltano_step1.xml.
 */
public final class BeltanoStep1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button barcode;

  @NonNull
  public final TextField codiceBancoPosta;

  @NonNull
  public final TextField cc;

  @NonNull
  public final Spinner tipologiaSpinner;

  @NonNull
  public final TextField importo;

  @NonNull
  public final TextField eseguitoDa;

  @NonNull
  public final TextField indirizzo;

  @NonNull
  public final TextField cap;

  @NonNull
  public final TextField citta;

  @NonNull
  public final Spinner provinciaSpinner;

  @NonNull
  public final Button conferma;

  public BeltanoStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull Button barcode,
      @NonNull TextField codiceBancoPosta,
      @NonNull TextField cc,
      @NonNull Spinner tipologiaSpinner,
      @NonNull TextField importo,
      @NonNull TextField eseguitoDa,
      @NonNull TextField indirizzo,
      @NonNull TextField cap,
      @NonNull TextField citta,
      @NonNull Spinner provinciaSpinner,
      @NonNull Button conferma) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.codiceBancoPosta = codiceBancoPosta;
    this.cc = cc;
    this.tipologiaSpinner = tipologiaSpinner;
    this.importo = importo;
    this.eseguitoDa = eseguitoDa;
    this.indirizzo = indirizzo;
    this.cap = cap;
    this.citta = citta;
    this.provinciaSpinner = provinciaSpinner;
    this.conferma = conferma;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltanoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltanoStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beltano_step1, parent, false);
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
  public static BeltanoStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcode;
      Button barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.codiceBancoPosta;
      TextField codiceBancoPosta = ViewBindings.findChildViewById(rootView, id);
      if (codiceBancoPosta == null) {
        break missingId;
      }

      id = R.id.cc;
      TextField cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.tipologiaSpinner;
      Spinner tipologiaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tipologiaSpinner == null) {
        break missingId;
      }

      id = R.id.importo;
      TextField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.eseguitoDa;
      TextField eseguitoDa = ViewBindings.findChildViewById(rootView, id);
      if (eseguitoDa == null) {
        break missingId;
      }

      id = R.id.indirizzo;
      TextField indirizzo = ViewBindings.findChildViewById(rootView, id);
      if (indirizzo == null) {
        break missingId;
      }

      id = R.id.cap;
      TextField cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.citta;
      TextField citta = ViewBindings.findChildViewById(rootView, id);
      if (citta == null) {
        break missingId;
      }

      id = R.id.provinciaSpinner;
      Spinner provinciaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinciaSpinner == null) {
        break missingId;
      }

      id = R.id.conferma;
      Button conferma = ViewBindings.findChildViewById(rootView, id);
      if (conferma == null) {
        break missingId;
      }

      return new BeltanoStep1Binding((NestedScrollView) rootView, barcode, codiceBancoPosta, cc, tipologiaSpinner, importo, eseguitoDa, indirizzo, cap, citta, provinciaSpinner, conferma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
