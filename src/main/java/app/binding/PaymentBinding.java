/*
 * Binds the payment layout, keeping its FrameLayout root and two buttons. inflate builds
 * R.layout.payment, optionally adds it to a parent and passes the root to bind. bind fetches seven
 * children by id, from headerLayout through secondaryButton, and passes them to the constructor in
 * the same order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class PaymentBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button primaryButton;

	@NonNull
	public final Button secondaryButton;

	public PaymentBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout headerLayout, @NonNull Card heroCard,
			@NonNull TextView descriptionView, @NonNull TextView heroText, @NonNull TextView amountText,
			@NonNull Button primaryButton, @NonNull Button secondaryButton) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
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
	public static PaymentBinding bind(@NonNull View rootView) {
		// Set before each lookup, so after a break it holds the id of the view that was missing.
		int id;
		missingId: {
			id = R.id.headerLayout;
			ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) {
				break missingId;
			}
			id = R.id.heroCard;
			Card heroCard = ViewBindings.findChildViewById(rootView, id);
			if (heroCard == null) {
				break missingId;
			}
			id = R.id.descriptionView;
			TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
			if (descriptionView == null) {
				break missingId;
			}
			id = R.id.heroText;
			TextView heroText = ViewBindings.findChildViewById(rootView, id);
			if (heroText == null) {
				break missingId;
			}
			id = R.id.amountText;
			TextView amountText = ViewBindings.findChildViewById(rootView, id);
			if (amountText == null) {
				break missingId;
			}
			id = R.id.primaryButton;
			Button primaryButton = ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}
			id = R.id.secondaryButton;
			Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}
			// rootView must be a FrameLayout for this cast to succeed.
			return new PaymentBinding((FrameLayout) rootView, headerLayout, heroCard, descriptionView, heroText, amountText, primaryButton, secondaryButton);
		}
		// Example: if headerLayout, heroCard and descriptionView are found but heroText is not, id
		// is R.id.heroText here, and amountText and both buttons are never looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout_ attributes yield no layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here; the root is attached in the next step, and
		// bind runs on it in either case.
		View root = inflater.inflate(R.layout.payment, parent, false);
		if (attachToParent) {
			// A true attachToParent needs a non-null parent.
			parent.addView(root);
		}
		return bind(root);
	}
}
