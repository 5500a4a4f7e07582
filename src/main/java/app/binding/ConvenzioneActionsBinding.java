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
import it.nornevel.move.widget.Button;

/**
 * Binds layout/convenzione_actions.xml.
 */
public final class ConvenzioneActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button tertiaryView;

  @NonNull
  public final Button quaternaryView;

  public ConvenzioneActionsBinding(@NonNull LinearLayout rootView, @NonNull Button tertiaryView, @NonNull Button quaternaryView) {
    this.rootView = rootView;
    this.tertiaryView = tertiaryView;
    this.quaternaryView = quaternaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvenzioneActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvenzioneActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.convenzione_actions, parent, false);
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
  public static ConvenzioneActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tertiaryView;
      Button tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.quaternaryView;
      Button quaternaryView = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryView == null) {
        break missingId;
      }

      return new ConvenzioneActionsBinding((LinearLayout) rootView, tertiaryView, quaternaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
