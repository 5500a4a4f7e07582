package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Spinner;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/view_binding_promiscuo.xml.
 */
public final class ViewBindingPromiscuo implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout telepedaggiAttivazionePromiscuoStep1;

  @NonNull
  public final Spinner telepedaggiAttivazionePromiscuoStep1Intestatario;

  /** The account-holder spinner, under the name ReferentiSpinnerObserver reads. */
  @NonNull
  public final Spinner referentiSpinner;

  @NonNull
  public final TextField telepedaggiAttivazionePromiscuoStep1Iban;

  @NonNull
  public final Button telepedaggiAttivazionePromiscuoStep1Annulla;

  @NonNull
  public final Button telepedaggiAttivazionePromiscuoStep1Conferma;

  @NonNull
  public final PromiscuoRiepilogoBinding usoPromiscuoRiepilogo;

  public ViewBindingPromiscuo(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout telepedaggiAttivazionePromiscuoStep1,
      @NonNull Spinner telepedaggiAttivazionePromiscuoStep1Intestatario,
      @NonNull TextField telepedaggiAttivazionePromiscuoStep1Iban,
      @NonNull Button telepedaggiAttivazionePromiscuoStep1Annulla,
      @NonNull Button telepedaggiAttivazionePromiscuoStep1Conferma,
      @NonNull PromiscuoRiepilogoBinding usoPromiscuoRiepilogo) {
    this.rootView = rootView;
    this.telepedaggiAttivazionePromiscuoStep1 = telepedaggiAttivazionePromiscuoStep1;
    this.telepedaggiAttivazionePromiscuoStep1Intestatario = telepedaggiAttivazionePromiscuoStep1Intestatario;
    this.referentiSpinner = telepedaggiAttivazionePromiscuoStep1Intestatario;
    this.telepedaggiAttivazionePromiscuoStep1Iban = telepedaggiAttivazionePromiscuoStep1Iban;
    this.telepedaggiAttivazionePromiscuoStep1Annulla = telepedaggiAttivazionePromiscuoStep1Annulla;
    this.telepedaggiAttivazionePromiscuoStep1Conferma = telepedaggiAttivazionePromiscuoStep1Conferma;
    this.usoPromiscuoRiepilogo = usoPromiscuoRiepilogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBindingPromiscuo inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBindingPromiscuo inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_binding_promiscuo, parent, false);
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
  public static ViewBindingPromiscuo bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggiAttivazionePromiscuoStep1;
      ConstraintLayout telepedaggiAttivazionePromiscuoStep1 = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep1 == null) {
        break missingId;
      }

      id = R.id.telepedaggiAttivazionePromiscuoStep1Intestatario;
      Spinner telepedaggiAttivazionePromiscuoStep1Intestatario = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep1Intestatario == null) {
        break missingId;
      }

      id = R.id.telepedaggiAttivazionePromiscuoStep1Iban;
      TextField telepedaggiAttivazionePromiscuoStep1Iban = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep1Iban == null) {
        break missingId;
      }

      id = R.id.telepedaggiAttivazionePromiscuoStep1Annulla;
      Button telepedaggiAttivazionePromiscuoStep1Annulla = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep1Annulla == null) {
        break missingId;
      }

      id = R.id.telepedaggiAttivazionePromiscuoStep1Conferma;
      Button telepedaggiAttivazionePromiscuoStep1Conferma = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep1Conferma == null) {
        break missingId;
      }

      id = R.id.usoPromiscuoRiepilogo;
      View usoPromiscuoRiepilogoView = ViewBindings.findChildViewById(rootView, id);
      if (usoPromiscuoRiepilogoView == null) {
        break missingId;
      }
      PromiscuoRiepilogoBinding usoPromiscuoRiepilogo = PromiscuoRiepilogoBinding.bind(usoPromiscuoRiepilogoView);

      return new ViewBindingPromiscuo((NestedScrollView) rootView, telepedaggiAttivazionePromiscuoStep1, telepedaggiAttivazionePromiscuoStep1Intestatario, telepedaggiAttivazionePromiscuoStep1Iban, telepedaggiAttivazionePromiscuoStep1Annulla, telepedaggiAttivazionePromiscuoStep1Conferma, usoPromiscuoRiepilogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
