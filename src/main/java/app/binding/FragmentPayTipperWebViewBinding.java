package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.widget.NavBar;

/**
 * Binds layout/fragment_pay_tipper_web_view.xml: the PayTipper page's bar above its web view
 * (a WebContentBinding, as the screen's observer reads it).
 */
public final class FragmentPayTipperWebViewBinding extends WebContentBinding {
  public FragmentPayTipperWebViewBinding(@NonNull LinearLayout rootView, @NonNull NavBar navbar,
      @NonNull WebView webView) {
    super(rootView, navbar, webView);
  }

  @NonNull
  public static FragmentPayTipperWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTipperWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_tipper_web_view, parent, false);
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
  public static FragmentPayTipperWebViewBinding bind(@NonNull View rootView) {
    NavBar navbar = ViewBindings.findChildViewById(rootView, R.id.navbar);
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (navbar == null || webView == null) {
      String missing = rootView.getResources().getResourceName(navbar == null ? R.id.navbar : R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
    return new FragmentPayTipperWebViewBinding((LinearLayout) rootView, navbar, webView);
  }
}
