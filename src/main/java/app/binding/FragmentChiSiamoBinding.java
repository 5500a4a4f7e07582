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

/**
 * Binds layout/fragment_chi_siamo.xml.
 */
public final class FragmentChiSiamoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView chiSiamoDescription;

  @NonNull
  public final Button chiSiamoCta;

  public FragmentChiSiamoBinding(@NonNull NestedScrollView rootView, @NonNull TextView chiSiamoDescription, @NonNull Button chiSiamoCta) {
    this.rootView = rootView;
    this.chiSiamoDescription = chiSiamoDescription;
    this.chiSiamoCta = chiSiamoCta;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChiSiamoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChiSiamoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chi_siamo, parent, false);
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
  public static FragmentChiSiamoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chiSiamoDescription;
      TextView chiSiamoDescription = ViewBindings.findChildViewById(rootView, id);
      if (chiSiamoDescription == null) {
        break missingId;
      }

      id = R.id.chiSiamoCta;
      Button chiSiamoCta = ViewBindings.findChildViewById(rootView, id);
      if (chiSiamoCta == null) {
        break missingId;
      }

      return new FragmentChiSiamoBinding((NestedScrollView) rootView, chiSiamoDescription, chiSiamoCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
