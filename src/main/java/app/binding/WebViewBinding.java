package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import o1.a_2;

/**
 * Pairs the root frame with the web view it hosts.
 */
public final class WebViewBinding implements a_2 {
  public final FrameLayout rootView;

  public final WebView wvWebmodule;

  public WebViewBinding(FrameLayout rootView, WebView wvWebmodule) {
    this.rootView = rootView;
    this.wvWebmodule = wvWebmodule;
  }

  @Override
  public View a() {
    return rootView;
  }
}
