/*
 * Binds the payment filter modal layout. inflate builds R.layout.modal_payment_filter and passes
 * its root to bind, which fetches filterView, navFilterView and navBar in that order. The binding
 * keeps the LinearLayout root, the MenuFilterPaymentView and the NavBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import it.nornevel.move.widget.MenuFilterPaymentView;
import it.nornevel.move.widget.NavBar;

import androidx.viewbinding.ViewBinding;

public final class FilterBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final MenuFilterPaymentView filterView;

	@NonNull
	public final NavBar navBar;

	public FilterBinding(@NonNull LinearLayout root, @NonNull MenuFilterPaymentView filterView,
			@NonNull View navFilterView, @NonNull NavBar navBar) {
		this.root = root;
		this.filterView = filterView;
		this.navBar = navBar;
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
	public static FilterBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.filterView;
			MenuFilterPaymentView filterView = ViewBindings.findChildViewById(rootView, id);
			if (filterView == null) {
				break missingId;
			}
			id = R.id.navFilterView;
			// Looked up as a plain View, so any view type with this id passes, but it still has to
			// be present for the bind to succeed.
			View navFilterView = ViewBindings.findChildViewById(rootView, id);
			if (navFilterView == null) {
				break missingId;
			}
			id = R.id.navBar;
			NavBar navBar = ViewBindings.findChildViewById(rootView, id);
			if (navBar == null) {
				break missingId;
			}
			// The root must be a LinearLayout for this cast to succeed.
			return new FilterBinding((LinearLayout) rootView, filterView, navFilterView, navBar);
		}
		// Example: if filterView and navFilterView exist but navBar does not, id is R.id.navBar
		// here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// A true attachToParent requires a non-null parent; the root is added only after
		// inflation.
		View root = inflater.inflate(R.layout.modal_payment_filter, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
