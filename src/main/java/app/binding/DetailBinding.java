/*
 * Binds the detail layout into typed fields. inflate builds R.layout.detail, attaches it to a
 * parent when asked and passes the root to bind, which fetches twelve children by id in a fixed
 * order and hands them to the constructor. The binding keeps the NestedScrollView root, two
 * images, a title, an action button and a RecyclerView. bind needs all twelve ids to be present,
 * so a layout missing any of them fails with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {

	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final ImageView imageOne;

	@NonNull
	public final ImageView imageTwo;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final RecyclerView recyclerView;

	public DetailBinding(@NonNull NestedScrollView root, @NonNull TextView subtitleView, @NonNull ImageView imageOne,
			@NonNull ImageView imageTwo, @NonNull ConstraintLayout headerLayout, @NonNull TextView captionView,
			@NonNull TextView hintView, @NonNull ConstraintLayout footerLayout, @NonNull Card infoCard,
			@NonNull ImageView badgeView, @NonNull TextView titleText, @NonNull Button actionButton,
			@NonNull RecyclerView recyclerView) {
		this.root = root;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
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
	public static DetailBinding bind(@NonNull View rootView) {
		// Reassigned before each lookup, so at a break it names the view that was just not found.
		int id;
		// Labelled block: a break skips the return and drops to the error code after the block.
		missingId: {
			id = R.id.subtitleView;
			TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) {
				break missingId;
			}
			id = R.id.imageOne;
			ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
			if (imageOne == null) {
				break missingId;
			}
			id = R.id.imageTwo;
			ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
			if (imageTwo == null) {
				break missingId;
			}
			id = R.id.headerLayout;
			ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}
			id = R.id.captionView;
			TextView captionView = ViewBindings.findChildViewById(rootView, id);
			if (captionView == null) {
				break missingId;
			}
			id = R.id.hintView;
			TextView hintView = ViewBindings.findChildViewById(rootView, id);
			if (hintView == null) {
				break missingId;
			}
			id = R.id.footerLayout;
			ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
			if (footerLayout == null) {
				break missingId;
			}
			id = R.id.infoCard;
			Card infoCard = ViewBindings.findChildViewById(rootView, id);
			if (infoCard == null) {
				break missingId;
			}
			id = R.id.badgeView;
			ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
			if (badgeView == null) {
				break missingId;
			}
			id = R.id.titleText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = R.id.actionButton;
			Button actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}
			id = R.id.recyclerView;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			// rootView must be a NestedScrollView for this cast; the arguments follow the
			// constructor's parameter order, which is not the field order.
			return new DetailBinding((NestedScrollView) rootView, subtitleView, imageOne, imageTwo, headerLayout, captionView, hintView, footerLayout, infoCard, badgeView, titleText, actionButton, recyclerView);
		}
		// Example: if the first eleven lookups succeed and recyclerView fails, id is
		// R.id.recyclerView and getResourceName gives that id's full resource name for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent the inflater has nothing to build layout params from, so the root's
		// layout_ attributes are dropped.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Giving a parent with attach set to false lets the inflater make layout params from it
		// without adding the view; the add is done below only on request.
		View root = inflater.inflate(R.layout.detail, parent, false);
		if (attachToParent) {
			// Needs a non-null parent whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}
}
