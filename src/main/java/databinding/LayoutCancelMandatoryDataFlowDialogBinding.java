package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;

/**
 * Binds layout/layout_cancel_mandatory_data_flow_dialog.xml (missing.data.actions.SettingsDialogFragment).
 */
public final class LayoutCancelMandatoryDataFlowDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button abortBtn;

  public LayoutCancelMandatoryDataFlowDialogBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull Button abortBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.abortBtn = abortBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelMandatoryDataFlowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cancel_mandatory_data_flow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelMandatoryDataFlowDialogBinding bind(@NonNull View rootView) {
    Button confirmBtn = ViewBindings.findChildViewById(rootView, R.id.confirmBtn);
    Button abortBtn = ViewBindings.findChildViewById(rootView, R.id.abortBtn);
    if (confirmBtn == null || abortBtn == null) {
      int id = confirmBtn == null ? R.id.confirmBtn : R.id.abortBtn;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LayoutCancelMandatoryDataFlowDialogBinding((LinearLayout) rootView, confirmBtn, abortBtn);
  }
}
