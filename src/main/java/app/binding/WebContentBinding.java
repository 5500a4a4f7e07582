/*
 * Pairs a LinearLayout root with its NavBar and WebView; the constructor stores the NavBar under
 * two names, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.NavBar;

/**
 * Unlike the other bindings in this package, this class is not final, so it can be subclassed.
 */
public class WebContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final NavBar navbar;
    /** Same view as navbar. */
    public final NavBar navBar;
    public final WebView webView;

    public WebContentBinding(LinearLayout root, NavBar navbar, WebView webView) {
        this.root = root;
        this.navbar = navbar;
        this.navBar = navbar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
