/*
 * Binds a two-text row layout. inflate builds it and passes the root to bind, which finds
 * labelView and then valueView. The binding keeps both texts with the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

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

	/**
	 * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
	 */
	@NonNull
	public static RowBinding bind(@NonNull View rootView) {
		// Holds the id under lookup, so the message after the block can name the missing view.
		int id;
		missingId: {
			id = R.id.labelView;
			TextView labelView = ViewBindings.findChildViewById(rootView, id);
			if (labelView == null) {
				break missingId;
			}
			id = R.id.valueView;
			TextView valueView = ViewBindings.findChildViewById(rootView, id);
			if (valueView == null) {
				break missingId;
			}
			// rootView must be a LinearLayout for this cast to succeed.
			return new RowBinding((LinearLayout) rootView, labelView, valueView);
		}
		// Example: with labelView present and valueView absent, id is R.id.valueView and the
		// exception names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static RowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent lets the inflater build the row's layout params without attaching it; a
		// true attachToParent then adds it and needs a non-null parent.
		View root = inflater.inflate(R.layout.item_torledor_post_vendita_dati_mancanti, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
