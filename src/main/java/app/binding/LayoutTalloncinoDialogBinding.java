package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.TextField;

/**
 * Binds layout/layout_talloncino_dialog.xml.
 */
public final class LayoutTalloncinoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView talloncinoCloseButton;

  @NonNull
  public final TextField emailTextField;

  @NonNull
  public final Button sendByEmailButton;

  public LayoutTalloncinoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView talloncinoCloseButton,
      @NonNull TextField emailTextField,
      @NonNull Button sendByEmailButton) {
    this.rootView = rootView;
    this.talloncinoCloseButton = talloncinoCloseButton;
    this.emailTextField = emailTextField;
    this.sendByEmailButton = sendByEmailButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalloncinoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalloncinoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_talloncino_dialog, parent, false);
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
  public static LayoutTalloncinoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.talloncinoCloseButton;
      ImageView talloncinoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (talloncinoCloseButton == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      TextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.sendByEmailButton;
      Button sendByEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendByEmailButton == null) {
        break missingId;
      }

      return new LayoutTalloncinoDialogBinding((ConstraintLayout) rootView, talloncinoCloseButton, emailTextField, sendByEmailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
