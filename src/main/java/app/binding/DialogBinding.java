/*
 * Binds the dialog layout into typed fields for its two buttons and four texts under a FrameLayout
 * root. inflate builds R.layout.dialog, optionally adds it to a parent and hands the root to bind.
 * bind fetches seven children by id, from primaryButton through iconView, and passes them to the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView priceText;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final TextView footerText;

	public DialogBinding(@NonNull FrameLayout root, @NonNull Button primaryButton, @NonNull TextView titleText,
			@NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull Button actionButton,
			@NonNull TextView footerText, @NonNull ImageView iconView) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.actionButton = actionButton;
		this.footerText = footerText;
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
	public static DialogBinding bind(@NonNull View rootView) {
		// Tracks the id being looked up, so the message after the block names the failed lookup.
		int id;
		missingId: {
			id = R.id.primaryButton;
			Button primaryButton = ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}
			id = R.id.titleText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = R.id.subtitleText;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}
			id = R.id.priceText;
			TextView priceText = ViewBindings.findChildViewById(rootView, id);
			if (priceText == null) {
				break missingId;
			}
			id = R.id.actionButton;
			Button actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}
			id = R.id.footerText;
			TextView footerText = ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}
			id = R.id.iconView;
			ImageView iconView = ViewBindings.findChildViewById(rootView, id);
			if (iconView == null) {
				break missingId;
			}
			// rootView must be a FrameLayout for the cast; the argument order matches the lookup
			// order above.
			return new DialogBinding((FrameLayout) rootView, primaryButton, titleText, subtitleText, priceText, actionButton, footerText, iconView);
		}
		// Example: with primaryButton and titleText found but subtitleText missing, id is
		// R.id.subtitleText, and priceText and the later views are never looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as passing a null parent and false: the root is not attached and gets no layout
		// params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent, if any, only supplies layout params here; attaching happens next, so bind
		// always runs on the root itself whether or not it was attached.
		View root = inflater.inflate(R.layout.dialog, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}
}
