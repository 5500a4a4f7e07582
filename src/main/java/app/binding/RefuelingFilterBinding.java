/*
 * Holds the root LinearLayout of a refueling filter layout together with its
 * RefuelingListFilterView and NavBar, and getRoot returns the root. There is no bind or inflate,
 * so the caller finds the views and passes them in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import it.nornevel.move.widget.NavBar;
import it.nornevel.move.widget.RefuelingListFilterView;

import androidx.viewbinding.ViewBinding;

public final class RefuelingFilterBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final RefuelingListFilterView filterView;

	@NonNull
	public final NavBar navBar;

	public RefuelingFilterBinding(@NonNull LinearLayout root, @NonNull RefuelingListFilterView filterView,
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
