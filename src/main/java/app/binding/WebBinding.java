/*
 * Holds two WebView references and returns the first as the root from getRoot. There is no bind or
 * inflate, so the caller supplies both views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class WebBinding implements ViewBinding {

	@NonNull
	public final WebView webViewOne;

	@NonNull
	public final WebView webViewTwo;

	public WebBinding(@NonNull WebView webViewOne, @NonNull WebView webViewTwo) {
		this.webViewOne = webViewOne;
		this.webViewTwo = webViewTwo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return webViewOne;
	}

}
