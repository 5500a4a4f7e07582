/*
 * Pairs a LinearLayout root with an AppCompatImageView, and getRoot returns the layout. There is
 * no bind or inflate here, so the caller looks up both views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final AppCompatImageView iconView;

	public IconBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconView) {
		this.root = root;
		this.iconView = iconView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
