/*
 * Gives typed access to a FrameLayout root and its two Button children, built from a view that is
 * already inflated. bind fetches four children by id in a fixed order and passes them to the
 * constructor, which stores the root and both buttons. getRoot hands back the FrameLayout to code
 * that works with any ViewBinding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonsBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	public ButtonsBinding(@NonNull FrameLayout root, @NonNull Button firstButton, @NonNull Button secondButton,
			@NonNull ConstraintLayout headerLayout, @NonNull TextView descriptionView) {
		this.root = root;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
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
	public static ButtonsBinding bind(@NonNull View rootView) {
		// Set just before each lookup, so when a break leaves the block it still holds the id that
		// was not found.
		int id;
		missingId: {
			id = R.id.firstButton;
			Button firstButton = ViewBindings.findChildViewById(rootView, id);
			if (firstButton == null) {
				break missingId;
			}
			id = R.id.secondButton;
			Button secondButton = ViewBindings.findChildViewById(rootView, id);
			if (secondButton == null) {
				break missingId;
			}
			id = R.id.headerLayout;
			ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}
			id = R.id.descriptionView;
			TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
			if (descriptionView == null) {
				break missingId;
			}
			// The cast needs rootView to be a FrameLayout; any other root type throws
			// ClassCastException instead of the missing-view message.
			return new ButtonsBinding((FrameLayout) rootView, firstButton, secondButton, headerLayout, descriptionView);
		}
		// Reached only by a break. For example, if firstButton is found and secondButton is not,
		// id equals R.id.secondButton here and the message ends with that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
