/*
 * Binds the web_browser layout: a LinearLayout root with a NavBar and a WebView. inflate() builds
 * the layout and bind() looks up both children, throwing on the first one absent, so a binding
 * made by bind() holds all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import it.nornevel.move.widget.NavBar;

import androidx.viewbinding.ViewBinding;

public final class WebBrowserBinding implements ViewBinding {
    public final LinearLayout root;
    public final NavBar navBar;
    public final WebView webView;

    public WebBrowserBinding(LinearLayout linearLayout, NavBar navBar, WebView webView) {
        this.root = linearLayout;
        this.navBar = navBar;
        this.webView = webView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static WebBrowserBinding bind(View rootView) {
    int id;
    missingId: {
      // The NavBar is checked first, so when both children are absent the exception names navBar.
      id = R.id.navBar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root.
      return new WebBrowserBinding((LinearLayout) rootView, navBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WebBrowserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below attaches the root when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
