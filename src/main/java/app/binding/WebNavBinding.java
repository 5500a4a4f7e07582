/*
 * Holds a ConstraintLayout root with a nav bar and a WebView, both passed in by a caller.
 * getRoot() returns the root, and the constructor only stores references, so null arguments stay
 * null.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.NavBar;

public final class WebNavBinding implements ViewBinding {
    public final NavBar navBar;
    public final ConstraintLayout rootLayout;
    public final WebView webView;

    public WebNavBinding(ConstraintLayout rootView, NavBar navBar2, WebView webView2) {
        this.rootLayout = rootView;
        this.navBar = navBar2;
        this.webView = webView2;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
