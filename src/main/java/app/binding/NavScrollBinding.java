/*
 * Binds nav_scroll, a scrolling screen with a button, a title and a nav bar. inflate() builds the
 * layout, and bind() requires seven children in order before the constructor keeps three of them
 * plus the root. The ids differ from the field names: the id contentContainer is the button,
 * headerContainer is the title and contentText is the nav bar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

public final class NavScrollBinding implements ViewBinding {
    public final Button button;
    public final NavBar navBar;
    public final NestedScrollView scrollView;
    public final TextView titleText;

    /**
     * Parameter names follow the layout ids, not the types, which gives a Button named
     * contentContainer and a NavBar named contentText.
     */
    public NavScrollBinding(NestedScrollView rootView, Button contentContainer, LinearLayout subtitleContainer, TextView headerContainer, AppCompatImageView imageIcon, NavBar contentText, TextView infoText, TextView menuButton) {
        this.scrollView = rootView;
        this.button = contentContainer;
        this.titleText = headerContainer;
        this.navBar = contentText;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static NavScrollBinding bind(View rootView) {
    // id tracks the lookup in progress; a break leaves it on the child that was missing.
    int id;
    missingId: {
      // Assigned to a Button variable, so a view of another type under this id fails the
      // assignment with ClassCastException.
      id = R.id.contentContainer;
      Button contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.subtitleContainer;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }
      id = R.id.headerContainer;
      TextView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      id = R.id.imageIcon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }
      id = R.id.contentText;
      NavBar contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.menuButton;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      // Needs a NestedScrollView root; another root type throws ClassCastException.
      return new NavScrollBinding((NestedScrollView) rootView, contentContainer, subtitleContainer, headerContainer, imageIcon, contentText, infoText, menuButton);
    }
    // getResourceName gives the full resource name, so the message ends in id/menuButton when
    // menuButton is the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NavScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then optionally calls addView, then binds. A null parent with
    // attachToParent true throws before bind() runs.
    View root = inflater.inflate(R.layout.nav_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
