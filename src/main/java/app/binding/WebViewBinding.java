/*
 * Binds the web_view layout: a FrameLayout root holding one required WebView, which bind looks up
 * and exposes under two field names. inflate builds the layout and hands the root to bind, which
 * throws naming the id when the WebView is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final WebView wvWebmodule;

  /** Same view as wvWebmodule. */
  public final WebView webView;

  public WebViewBinding(FrameLayout rootView, WebView wvWebmodule) {
    this.rootView = rootView;
    this.wvWebmodule = wvWebmodule;
    this.webView = wvWebmodule;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static WebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wvWebmodule;
      WebView wvWebmodule = ViewBindings.findChildViewById(rootView, id);
      if (wvWebmodule == null) {
        break missingId;
      }
      // The root must be a FrameLayout; a root of another type throws ClassCastException here.
      return new WebViewBinding((FrameLayout) rootView, wvWebmodule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; otherwise the root is returned
    // unattached.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
