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
 * Binds layout/fragment_my_vehicle_details.xml.
 */
public final class FragmentMyVehicleDetailsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextArea nameArea;

  @NonNull
  public final TextArea typeArea;

  @NonNull
  public final TextArea licenseArea;

  @NonNull
  public final TextArea stampArea;

  @NonNull
  public final TextArea monthArea;

  @NonNull
  public final TextArea yearArea;

  @NonNull
  public final TextArea alarmArea;

  @NonNull
  public final Button modifyButton;

  @NonNull
  public final TextView deleteTextView;

  public FragmentMyVehicleDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextArea nameArea,
      @NonNull TextArea typeArea,
      @NonNull TextArea licenseArea,
      @NonNull TextArea stampArea,
      @NonNull TextArea monthArea,
      @NonNull TextArea yearArea,
      @NonNull TextArea alarmArea,
      @NonNull Button modifyButton,
      @NonNull TextView deleteTextView) {
    this.rootView = rootView;
    this.nameArea = nameArea;
    this.typeArea = typeArea;
    this.licenseArea = licenseArea;
    this.stampArea = stampArea;
    this.monthArea = monthArea;
    this.yearArea = yearArea;
    this.alarmArea = alarmArea;
    this.modifyButton = modifyButton;
    this.deleteTextView = deleteTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_vehicle_details, parent, false);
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
  public static FragmentMyVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameArea;
      TextArea nameArea = ViewBindings.findChildViewById(rootView, id);
      if (nameArea == null) {
        break missingId;
      }

      id = R.id.typeArea;
      TextArea typeArea = ViewBindings.findChildViewById(rootView, id);
      if (typeArea == null) {
        break missingId;
      }

      id = R.id.licenseArea;
      TextArea licenseArea = ViewBindings.findChildViewById(rootView, id);
      if (licenseArea == null) {
        break missingId;
      }

      id = R.id.stampArea;
      TextArea stampArea = ViewBindings.findChildViewById(rootView, id);
      if (stampArea == null) {
        break missingId;
      }

      id = R.id.monthArea;
      TextArea monthArea = ViewBindings.findChildViewById(rootView, id);
      if (monthArea == null) {
        break missingId;
      }

      id = R.id.yearArea;
      TextArea yearArea = ViewBindings.findChildViewById(rootView, id);
      if (yearArea == null) {
        break missingId;
      }

      id = R.id.alarmArea;
      TextArea alarmArea = ViewBindings.findChildViewById(rootView, id);
      if (alarmArea == null) {
        break missingId;
      }

      id = R.id.modifyButton;
      Button modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      return new FragmentMyVehicleDetailsBinding((NestedScrollView) rootView, nameArea, typeArea, licenseArea, stampArea, monthArea, yearArea, alarmArea, modifyButton, deleteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
