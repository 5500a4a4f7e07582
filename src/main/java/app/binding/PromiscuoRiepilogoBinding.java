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
import it.nornevel.move.R;

/**
 * Binds layout/promiscuo_riepilogo.xml.
 */
public final class PromiscuoRiepilogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout telepedaggiAttivazionePromiscuoStep2;

  /** The IBAN the first step confirmed. */
  @NonNull
  public final TextView telepedaggiAttivazionePromiscuoStep2Iban;

  public PromiscuoRiepilogoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout telepedaggiAttivazionePromiscuoStep2,
      @NonNull TextView telepedaggiAttivazionePromiscuoStep2Iban) {
    this.telepedaggiAttivazionePromiscuoStep2Iban = telepedaggiAttivazionePromiscuoStep2Iban;
    this.rootView = rootView;
    this.telepedaggiAttivazionePromiscuoStep2 = telepedaggiAttivazionePromiscuoStep2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromiscuoRiepilogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromiscuoRiepilogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promiscuo_riepilogo, parent, false);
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
  public static PromiscuoRiepilogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telepedaggiAttivazionePromiscuoStep2;
      ConstraintLayout telepedaggiAttivazionePromiscuoStep2 = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep2 == null) {
        break missingId;
      }

      id = R.id.telepedaggiAttivazionePromiscuoStep2Iban;
      TextView telepedaggiAttivazionePromiscuoStep2Iban = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiAttivazionePromiscuoStep2Iban == null) {
        break missingId;
      }

      return new PromiscuoRiepilogoBinding((ConstraintLayout) rootView, telepedaggiAttivazionePromiscuoStep2, telepedaggiAttivazionePromiscuoStep2Iban);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
