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
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_authentication_bivio.xml.
 */
public final class FragmentAuthenticationBivioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextView unloggedMainTitle;

  @NonNull
  public final Button privatoBtn;

  @NonNull
  public final Button aziendaBtn;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView faqLabel;

  public FragmentAuthenticationBivioBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navbar,
      @NonNull TextView unloggedMainTitle,
      @NonNull Button privatoBtn,
      @NonNull Button aziendaBtn,
      @NonNull Button login,
      @NonNull TextView faqLabel) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.unloggedMainTitle = unloggedMainTitle;
    this.privatoBtn = privatoBtn;
    this.aziendaBtn = aziendaBtn;
    this.login = login;
    this.faqLabel = faqLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBivioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBivioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authentication_bivio, parent, false);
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
  public static FragmentAuthenticationBivioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.unloggedMainTitle;
      TextView unloggedMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (unloggedMainTitle == null) {
        break missingId;
      }

      id = R.id.privatoBtn;
      Button privatoBtn = ViewBindings.findChildViewById(rootView, id);
      if (privatoBtn == null) {
        break missingId;
      }

      id = R.id.aziendaBtn;
      Button aziendaBtn = ViewBindings.findChildViewById(rootView, id);
      if (aziendaBtn == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.faqLabel;
      TextView faqLabel = ViewBindings.findChildViewById(rootView, id);
      if (faqLabel == null) {
        break missingId;
      }

      return new FragmentAuthenticationBivioBinding((ConstraintLayout) rootView, navbar, unloggedMainTitle, privatoBtn, aziendaBtn,
          login, faqLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
