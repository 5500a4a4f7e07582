package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

/**
 * Binds layout/sconti_obnovia.xml.
 */
public final class ScontiObnoviaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView partnerCode;

  @NonNull
  public final Button partnerCodeButton;

  @NonNull
  public final Button copyCodeButton;

  @NonNull
  public final TextView copiedText;

  @NonNull
  public final RecyclerView list;

  public ScontiObnoviaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView partnerCode,
      @NonNull Button partnerCodeButton,
      @NonNull Button copyCodeButton,
      @NonNull TextView copiedText,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.partnerCode = partnerCode;
    this.partnerCodeButton = partnerCodeButton;
    this.copyCodeButton = copyCodeButton;
    this.copiedText = copiedText;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScontiObnoviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScontiObnoviaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sconti_obnovia, parent, false);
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
  public static ScontiObnoviaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partnerCode;
      TextView partnerCode = ViewBindings.findChildViewById(rootView, id);
      if (partnerCode == null) {
        break missingId;
      }

      id = R.id.partnerCodeButton;
      Button partnerCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (partnerCodeButton == null) {
        break missingId;
      }

      id = R.id.copyCodeButton;
      Button copyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeButton == null) {
        break missingId;
      }

      id = R.id.copiedText;
      TextView copiedText = ViewBindings.findChildViewById(rootView, id);
      if (copiedText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ScontiObnoviaBinding((ConstraintLayout) rootView, partnerCode, partnerCodeButton, copyCodeButton, copiedText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
