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
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/assistance.xml.
 */
public final class AssistanceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView assistanceDescriptionName;

  @NonNull
  public final TextView motivoLabel;

  @NonNull
  public final Spinner motivo;

  @NonNull
  public final TextField motivoDefault;

  @NonNull
  public final TextField email;

  @NonNull
  public final TextField codiceFiscale;

  @NonNull
  public final TextView codiceFiscaleHelper;

  @NonNull
  public final TextField richiesta;

  @NonNull
  public final Button inviaSegnalazione;

  public AssistanceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView assistanceDescriptionName,
      @NonNull TextView motivoLabel,
      @NonNull Spinner motivo,
      @NonNull TextField motivoDefault,
      @NonNull TextField email,
      @NonNull TextField codiceFiscale,
      @NonNull TextView codiceFiscaleHelper,
      @NonNull TextField richiesta,
      @NonNull Button inviaSegnalazione) {
    this.rootView = rootView;
    this.assistanceDescriptionName = assistanceDescriptionName;
    this.motivoLabel = motivoLabel;
    this.motivo = motivo;
    this.motivoDefault = motivoDefault;
    this.email = email;
    this.codiceFiscale = codiceFiscale;
    this.codiceFiscaleHelper = codiceFiscaleHelper;
    this.richiesta = richiesta;
    this.inviaSegnalazione = inviaSegnalazione;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistance, parent, false);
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
  public static AssistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assistanceDescriptionName;
      TextView assistanceDescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (assistanceDescriptionName == null) {
        break missingId;
      }

      id = R.id.motivoLabel;
      TextView motivoLabel = ViewBindings.findChildViewById(rootView, id);
      if (motivoLabel == null) {
        break missingId;
      }

      id = R.id.motivo;
      Spinner motivo = ViewBindings.findChildViewById(rootView, id);
      if (motivo == null) {
        break missingId;
      }

      id = R.id.motivoDefault;
      TextField motivoDefault = ViewBindings.findChildViewById(rootView, id);
      if (motivoDefault == null) {
        break missingId;
      }

      id = R.id.email;
      TextField email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.codiceFiscale;
      TextField codiceFiscale = ViewBindings.findChildViewById(rootView, id);
      if (codiceFiscale == null) {
        break missingId;
      }

      id = R.id.codiceFiscaleHelper;
      TextView codiceFiscaleHelper = ViewBindings.findChildViewById(rootView, id);
      if (codiceFiscaleHelper == null) {
        break missingId;
      }

      id = R.id.richiesta;
      TextField richiesta = ViewBindings.findChildViewById(rootView, id);
      if (richiesta == null) {
        break missingId;
      }

      id = R.id.inviaSegnalazione;
      Button inviaSegnalazione = ViewBindings.findChildViewById(rootView, id);
      if (inviaSegnalazione == null) {
        break missingId;
      }

      return new AssistanceBinding((NestedScrollView) rootView, assistanceDescriptionName, motivoLabel, motivo, motivoDefault, email, codiceFiscale, codiceFiscaleHelper, richiesta, inviaSegnalazione);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
