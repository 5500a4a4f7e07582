package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import it.nornevel.move.widget.MenuFilterPaymentView;
import it.nornevel.move.widget.NavBar;

import androidx.viewbinding.ViewBinding;

/**
 * The nav filter view is accepted but not stored, so only the root, the filter view and the nav
 * bar are reachable.
 */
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

}
