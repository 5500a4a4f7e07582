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
import it.nornevel.move.widget.Autocomplete;

/**
 * Binds layout/zone_list.xml.
 */
public final class ZoneListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Autocomplete zoneListAutocompleteField;

  @NonNull
  public final TextView fragmentBluLinesParkingListEmptyResult;

  @NonNull
  public final RecyclerView zoneListRv;

  public ZoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Autocomplete zoneListAutocompleteField,
      @NonNull TextView fragmentBluLinesParkingListEmptyResult,
      @NonNull RecyclerView zoneListRv) {
    this.rootView = rootView;
    this.zoneListAutocompleteField = zoneListAutocompleteField;
    this.fragmentBluLinesParkingListEmptyResult = fragmentBluLinesParkingListEmptyResult;
    this.zoneListRv = zoneListRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zone_list, parent, false);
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
  public static ZoneListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zoneListAutocompleteField;
      Autocomplete zoneListAutocompleteField = ViewBindings.findChildViewById(rootView, id);
      if (zoneListAutocompleteField == null) {
        break missingId;
      }

      id = R.id.fragmentBluLinesParkingListEmptyResult;
      TextView fragmentBluLinesParkingListEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBluLinesParkingListEmptyResult == null) {
        break missingId;
      }

      id = R.id.zoneListRv;
      RecyclerView zoneListRv = ViewBindings.findChildViewById(rootView, id);
      if (zoneListRv == null) {
        break missingId;
      }

      return new ZoneListBinding((ConstraintLayout) rootView, zoneListAutocompleteField, fragmentBluLinesParkingListEmptyResult, zoneListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
