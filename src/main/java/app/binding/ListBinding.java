package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

/**
 * Binds a scrolling root around a single RecyclerView (variant 2; getRoot returns the scroll view),
 * or one of two layouts whose content view has a different type (variants 0 and 1), so content is
 * stored as Object and callers must cast it based on variant. The fields of the other variants are
 * null.
 */
public final class ListBinding implements ViewBinding {

	// Selects the wrapped layout: 0 holds a Button as content, 1 a RecyclerView, 2 is the
	// scrolling list.
	public final int variant;

	@NonNull
	public final ViewGroup root;

	public final RecyclerView recyclerView;

	public final Object content;

	/** The title above the list (variant 3, the live list; null in the other variants). */
	public TextView homeLiveTitleTextView;

	public ListBinding(@NonNull ConstraintLayout root, @NonNull TextView homeLiveTitleTextView, @NonNull RecyclerView recyclerView) {
		this.variant = 3;
		this.root = root;
		this.homeLiveTitleTextView = homeLiveTitleTextView;
		this.recyclerView = recyclerView;
		this.content = null;
	}

	/** Binds layout/fragment_live.xml (variant 3). */
	@NonNull
	public static ListBinding bindLive(@NonNull View rootView) {
		TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, it.nornevel.move.R.id.homeLiveTitleTextView);
		RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, it.nornevel.move.R.id.recyclerView);
		if (title == null || list == null) {
			throw new NullPointerException("Missing required view with ID: "
					+ rootView.getResources().getResourceName(title == null ? it.nornevel.move.R.id.homeLiveTitleTextView : it.nornevel.move.R.id.recyclerView));
		}
		return new ListBinding((ConstraintLayout) rootView, title, list);
	}

	public ListBinding(@NonNull NestedScrollView root, @NonNull RecyclerView recyclerView) {
		this.variant = 2;
		this.root = root;
		this.recyclerView = recyclerView;
		this.content = null;
	}

	/**
	 * Variant 0: content is a Button. The other views are taken but not stored.
	 */
	public ListBinding(ConstraintLayout root, Button actionButton, TextView firstText, TextView secondText,
			TextView thirdText, TextView fourthText, Button content) {
		this.variant = 0;
		this.root = root;
		this.content = content;
		this.recyclerView = null;
	}

	/**
	 * Variant 1: content is a RecyclerView; its place among the parameters is what separates this
	 * from the Button constructor.
	 */
	public ListBinding(ConstraintLayout root, Button actionButton, RecyclerView content, TextView firstText,
			TextView secondText, TextView thirdText, TextView fourthText) {
		this.variant = 1;
		this.root = root;
		this.content = content;
		this.recyclerView = null;
	}

	/**
	 * Every variant returns the same root.
	 */
	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
