package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * A label and value pair inside a LinearLayout root.
 */
public final class RowBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final TextView labelView;

	@NonNull
	public final TextView valueView;

	public RowBinding(@NonNull LinearLayout root, @NonNull TextView labelView, @NonNull TextView valueView) {
		this.root = root;
		this.labelView = labelView;
		this.valueView = valueView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
