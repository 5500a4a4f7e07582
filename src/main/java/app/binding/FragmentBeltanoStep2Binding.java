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
import it.nornevel.move.widget.TextArea;

/**
 * Binds layout/fragment_beltano_step2.xml.
 */
public final class FragmentBeltanoStep2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea tipoBeltano;

  @NonNull
  public final TextArea codiceBancoPosta;

  @NonNull
  public final TextArea contoCorrente;

  @NonNull
  public final TextArea eseguitoDa;

  @NonNull
  public final TextView totale;

  @NonNull
  public final Button procedi;

  public FragmentBeltanoStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextArea tipoBeltano,
      @NonNull TextArea codiceBancoPosta,
      @NonNull TextArea contoCorrente,
      @NonNull TextArea eseguitoDa,
      @NonNull TextView totale,
      @NonNull Button procedi) {
    this.rootView = rootView;
    this.tipoBeltano = tipoBeltano;
    this.codiceBancoPosta = codiceBancoPosta;
    this.contoCorrente = contoCorrente;
    this.eseguitoDa = eseguitoDa;
    this.totale = totale;
    this.procedi = procedi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeltanoStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeltanoStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beltano_step2, parent, false);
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
  public static FragmentBeltanoStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tipoBeltano;
      TextArea tipoBeltano = ViewBindings.findChildViewById(rootView, id);
      if (tipoBeltano == null) {
        break missingId;
      }

      id = R.id.codiceBancoPosta;
      TextArea codiceBancoPosta = ViewBindings.findChildViewById(rootView, id);
      if (codiceBancoPosta == null) {
        break missingId;
      }

      id = R.id.contoCorrente;
      TextArea contoCorrente = ViewBindings.findChildViewById(rootView, id);
      if (contoCorrente == null) {
        break missingId;
      }

      id = R.id.eseguitoDa;
      TextArea eseguitoDa = ViewBindings.findChildViewById(rootView, id);
      if (eseguitoDa == null) {
        break missingId;
      }

      id = R.id.totale;
      TextView totale = ViewBindings.findChildViewById(rootView, id);
      if (totale == null) {
        break missingId;
      }

      id = R.id.procedi;
      Button procedi = ViewBindings.findChildViewById(rootView, id);
      if (procedi == null) {
        break missingId;
      }

      return new FragmentBeltanoStep2Binding((NestedScrollView) rootView, tipoBeltano, codiceBancoPosta, contoCorrente, eseguitoDa, totale, procedi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
