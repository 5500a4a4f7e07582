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
import it.nornevel.move.widget.Button;

/**
 * Binds layout/qbox_found_dialog.xml.
 */
public final class QboxFoundDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogParkingName;

  @NonNull
  public final Button accessParkingButton;

  @NonNull
  public final Button annullaButton;

  public QboxFoundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle,
      @NonNull TextView dialogParkingName,
      @NonNull Button accessParkingButton,
      @NonNull Button annullaButton) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogParkingName = dialogParkingName;
    this.accessParkingButton = accessParkingButton;
    this.annullaButton = annullaButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QboxFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QboxFoundDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qbox_found_dialog, parent, false);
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
  public static QboxFoundDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogParkingName;
      TextView dialogParkingName = ViewBindings.findChildViewById(rootView, id);
      if (dialogParkingName == null) {
        break missingId;
      }

      id = R.id.accessParkingButton;
      Button accessParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (accessParkingButton == null) {
        break missingId;
      }

      id = R.id.annullaButton;
      Button annullaButton = ViewBindings.findChildViewById(rootView, id);
      if (annullaButton == null) {
        break missingId;
      }

      return new QboxFoundDialogBinding((ConstraintLayout) rootView, dialogTitle, dialogParkingName, accessParkingButton, annullaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
