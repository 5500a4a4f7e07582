/*
 * Holds a FrameLayout root and the WebView inside it, as given by a caller. getRoot() returns the
 * frame, and no lookup or check happens here.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebContainerBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final WebView webView;

    public WebContainerBinding(FrameLayout rootView, WebView webView2) {
        this.frameLayout = rootView;
        this.webView = webView2;
    }

    @Override
    public View getRoot() {
        return this.frameLayout;
    }
}
