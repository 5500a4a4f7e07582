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
 * Binds layout/tools_dialog.xml.
 */
public final class ToolsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView movementsList;

  @NonNull
  public final TextView telepedaggipvToolsEmptyListText;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  public ToolsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull RecyclerView movementsList,
      @NonNull TextView telepedaggipvToolsEmptyListText,
      @NonNull Button cancelBtn,
      @NonNull Button confirmBtn) {
    this.rootView = rootView;
    this.title = title;
    this.movementsList = movementsList;
    this.telepedaggipvToolsEmptyListText = telepedaggipvToolsEmptyListText;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tools_dialog, parent, false);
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
  public static ToolsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.movementsList;
      RecyclerView movementsList = ViewBindings.findChildViewById(rootView, id);
      if (movementsList == null) {
        break missingId;
      }

      id = R.id.telepedaggipvToolsEmptyListText;
      TextView telepedaggipvToolsEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggipvToolsEmptyListText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new ToolsDialogBinding((ConstraintLayout) rootView, title, movementsList, telepedaggipvToolsEmptyListText, cancelBtn, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
