package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_bullets.xml.
 */
public final class FragmentBulletsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextView disambiguationTitle;

  @NonNull
  public final TextView disambiguationDescription;

  @NonNull
  public final RecyclerView stepsRv;

  @NonNull
  public final TextView estimatedTimeTv;

  @NonNull
  public final Button start;

  public FragmentBulletsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout parentContainer,
      @NonNull NavBar navbar, @NonNull TextView disambiguationTitle, @NonNull TextView disambiguationDescription,
      @NonNull RecyclerView stepsRv, @NonNull TextView estimatedTimeTv, @NonNull Button start) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.navbar = navbar;
    this.disambiguationTitle = disambiguationTitle;
    this.disambiguationDescription = disambiguationDescription;
    this.stepsRv = stepsRv;
    this.estimatedTimeTv = estimatedTimeTv;
    this.start = start;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bullets, parent, false);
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
  public static FragmentBulletsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parentContainer;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      id = R.id.disambiguationTitle;
      TextView disambiguationTitle = ViewBindings.findChildViewById(rootView, id);
      if (disambiguationTitle == null) {
        break missingId;
      }
      id = R.id.disambiguationDescription;
      TextView disambiguationDescription = ViewBindings.findChildViewById(rootView, id);
      if (disambiguationDescription == null) {
        break missingId;
      }
      id = R.id.stepsRv;
      RecyclerView stepsRv = ViewBindings.findChildViewById(rootView, id);
      if (stepsRv == null) {
        break missingId;
      }
      id = R.id.estimatedTimeTv;
      TextView estimatedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeTv == null) {
        break missingId;
      }
      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }
      return new FragmentBulletsBinding((NestedScrollView) rootView, parentContainer, navbar, disambiguationTitle,
          disambiguationDescription, stepsRv, estimatedTimeTv, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
