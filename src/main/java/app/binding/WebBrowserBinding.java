package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import it.nornevel.move.widget.NavBar;

import viewbinding.ViewBinding;

/**
 * View binding for a web browser layout: a nav bar above a WebView in a LinearLayout.
 */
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
}
